// Stands in for the app's backend server: the shop's cart, save-for-later, wishlist, addresses, stock, coupons, orders, payments and tracking.
package urbanfit.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import urbanfit.backend.BackendServer.Reply;
import urbanfit.backend.BackendServer.Req;

import static urbanfit.backend.BackendServer.find;
import static urbanfit.backend.BackendServer.now;

/**
 * Lists kept per user: "Cart" (read by SyncApi's useritemcartgetdetail), "SaveForLater" and
 * "Wishlist" (id, userid, itemcode, qty, stampdate, stamptime), "Address" (the app's address
 * rows), "Orders" (OrderMasterGetByUserId rows, status O placed, C delivered, X cancelled,
 * R returned), "OrderTracking" and "OrderPayment". Stock is the "stock" of the data file's
 * "Items", taken off when an order is placed; coupons and the address masters come from the
 * data file as they are.
 */
final class ShopApi {

    /** Address row fields the app sends on add and update. */
    private static final String[] ADDRESS = {"countryid", "name", "mobile", "pincode", "address1", "address2", "address3",
            "cityid", "stateid", "addresstypeid", "stampid"};
    /** Order row fields the app sends in ordermasteraddall. */
    private static final String[] ORDER = {"itemcode", "catid", "subcat1", "subcat2", "flavourid", "itemtypeid", "servingid",
            "qtyid", "weightid", "qty", "addressid", "stampuser", "stampid"};

    static void register(final BackendServer s) {
        s.route("ecomm/useritemcartadd", req -> cartAdd(s, req));
        s.route("ecomm/useritemcartupdate", req -> update(s, req, "Cart"));
        s.route("ecomm/useritemcartdelete/", req -> delete(s, req.id, "Cart"));
        s.route("ecomm/saveforlatergetdetail/", req -> withStock(s, req.id, "SaveForLater"));
        s.route("ecomm/saveforlateradd", req -> saveForLaterAdd(s, req));
        s.route("ecomm/useritemsaveforlaterupdate", req -> update(s, req, "SaveForLater"));
        s.route("ecomm/saveforlaterdelete/", req -> delete(s, req.id, "SaveForLater"));
        s.route("ecomm/userwishlistgetdetail/", req -> Reply.json(s.list(req.id, "Wishlist")));
        s.route("ecomm/userwishlistadd", req -> wishlistAdd(s, req));
        s.route("ecomm/userwishlistdelete", req -> {
            remove(s.list(req.get("userid"), "Wishlist"), "itemcode", req.get("itemcode"));
            return msg("Deleted Successfully");
        });
        s.route("ecomm/itemstockgetbyitemcode/", req -> stock(s, req.id));
        s.route("ecomm/getcountrymaster", req -> Reply.json(s.section("Countries")));
        s.route("ecomm/getallstatemaster", req -> Reply.json(s.section("States")));
        s.route("ecomm/getallcitymaster", req -> Reply.json(s.section("Cities")));
        s.route("ecomm/getallpincodemaster", req -> Reply.json(s.section("Pincodes")));
        s.route("ecomm/getallcityaddresstype", req -> Reply.json(s.section("AddressTypes")));
        s.route("ecomm/getaddressmasterbyuserid/", req -> Reply.json(s.list(req.id, "Address")));
        s.route("ecomm/addressmasteradd", req -> addressAdd(s, req));
        s.route("ecomm/addressmasterupdated", req -> addressUpdate(s, req));
        s.route("ecomm/addressmasterdelete/", req -> delete(s, req.id, "Address"));
        s.route("ecomm/couponmasterfetch", req -> Reply.json(s.section("Coupons")));
        s.route("ecomm/ordermasteraddall", req -> orderAdd(s, req));
        s.route("ecomm/orderpaymenttrscadd", req -> paymentAdd(s, req));
        s.route("ecomm/ordermastergetbyuserid/", req -> Reply.json(s.list(req.id, "Orders")));
        s.route("ecomm/ordertrackingmastergetbyuserid/", req -> Reply.json(s.list(req.id, "OrderTracking")));
        s.route("ecomm/orderpaymenttrscgetdetailuserid/", req -> Reply.json(s.list(req.id, "OrderPayment")));
    }

    /** {"Msg": text}, the reply the app's cart and wishlist calls read. */
    private static Reply msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Msg", text);
        return Reply.json(o);
    }

    private static int stockOf(BackendServer s, String itemcode) {
        JsonObject item = s.item(itemcode);
        return item == null ? 0 : item.get("stock").getAsInt();
    }

    private static boolean remove(JsonArray rows, String key, String value) {
        JsonObject row = find(rows, key, value);
        return row != null && rows.remove(row);
    }

    /** A cart, save-for-later or wishlist row, stamped now. */
    private static JsonObject row(BackendServer s, Req req) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(s.nextId()));
        row.addProperty("userid", req.get("userid"));
        row.addProperty("itemcode", req.get("itemcode"));
        row.addProperty("qty", req.get("qty").isEmpty() ? "1" : req.get("qty"));
        row.addProperty("stampdate", now("yyyy-MM-dd", 0));
        row.addProperty("stamptime", now("HH:mm:ss", 0));
        return row;
    }

    /**
     * Adds an item the user can have: "Out of Stock" when the stock is below the quantity,
     * "Added Already" when it is in the cart; moving it from save-for-later takes it off that list.
     */
    private static Reply cartAdd(BackendServer s, Req req) {
        String userid = req.get("userid"), itemcode = req.get("itemcode");
        JsonArray cart = s.list(userid, "Cart");
        if (find(cart, "itemcode", itemcode) != null) return msg("Added Already");
        JsonObject row = row(s, req);
        if (stockOf(s, itemcode) < row.get("qty").getAsInt()) return msg("Out of Stock");
        cart.add(row);
        remove(s.list(userid, "SaveForLater"), "itemcode", itemcode);
        return msg("Added Successfully");
    }

    /** Moves a cart row to save-for-later, keeping its quantity. */
    private static Reply saveForLaterAdd(BackendServer s, Req req) {
        String userid = req.get("userid"), itemcode = req.get("itemcode");
        JsonArray later = s.list(userid, "SaveForLater");
        if (find(later, "itemcode", itemcode) == null) later.add(row(s, req));
        remove(s.list(userid, "Cart"), "itemcode", itemcode);
        return msg("Added Successfully");
    }

    private static Reply wishlistAdd(BackendServer s, Req req) {
        JsonArray wishlist = s.list(req.get("userid"), "Wishlist");
        if (find(wishlist, "itemcode", req.get("itemcode")) != null) return msg("Added Already");
        wishlist.add(row(s, req));
        return msg("Added Successfully");
    }

    /** Sets the quantity of the user's row "id"; a quantity above the stock is refused. */
    private static Reply update(BackendServer s, Req req, String list) {
        JsonObject row = find(s.list(req.get("userid"), list), "id", req.get("id"));
        if (row == null) return Reply.json(404, BackendServer.error("No such row"));
        int qty = Integer.parseInt(req.get("qty"));
        if (qty < 1 || qty > stockOf(s, row.get("itemcode").getAsString())) return msg("Out of Stock");
        row.addProperty("qty", String.valueOf(qty));
        return msg("Updated Successfully");
    }

    /** Deletes row "id" from whichever user's list holds it (the address carries only the row id). */
    private static Reply delete(BackendServer s, String id, String list) {
        for (String userid : s.users.keySet()) {
            if (remove(s.list(userid, list), "id", id)) return msg("Deleted Successfully");
        }
        return Reply.json(404, BackendServer.error("No such row"));
    }

    /** The user's rows, each with the item's stock now. */
    private static Reply withStock(BackendServer s, String userid, String list) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list(userid, list)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("stock", String.valueOf(stockOf(s, row.get("itemcode").getAsString())));
            rows.add(row);
        }
        return Reply.json(rows);
    }

    /** {"itemcode", "qty": stock}, or "[]" for an unknown item. */
    private static Reply stock(BackendServer s, String itemcode) {
        if (s.item(itemcode) == null) return Reply.json(new JsonArray());
        JsonObject o = new JsonObject();
        o.addProperty("itemcode", itemcode);
        o.addProperty("qty", String.valueOf(stockOf(s, itemcode)));
        return Reply.json(o);
    }

    private static Reply addressAdd(BackendServer s, Req req) {
        if (find(s.section("Pincodes"), "id", req.get("pincode")) == null) {
            return Reply.json(400, BackendServer.error("We do not deliver to this pincode yet"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(s.nextId()));
        row.addProperty("userid", req.get("userid"));
        for (String f : ADDRESS) row.addProperty(f, req.get(f));
        row.addProperty("stampuser", req.get("stampuser"));
        row.addProperty("creationdate", now("yyyy-MM-dd", 0));
        row.addProperty("creationtime", now("HH:mm:ss", 0));
        row.addProperty("modifydate", "");
        row.addProperty("modifytime", "");
        s.list(req.get("userid"), "Address").add(row);
        return msg("Added Successfully");
    }

    private static Reply addressUpdate(BackendServer s, Req req) {
        JsonObject row = find(s.list(req.get("userid"), "Address"), "id", req.get("id"));
        if (row == null || find(s.section("Pincodes"), "id", req.get("pincode")) == null) {
            return Reply.json(400, BackendServer.error("No such address or pincode"));
        }
        for (String f : ADDRESS) row.addProperty(f, req.get(f));
        row.addProperty("modifydate", now("yyyy-MM-dd", 0));
        row.addProperty("modifytime", now("HH:mm:ss", 0));
        return msg("Updated Successfully");
    }

    /**
     * Places one order per row of the JSON array, if every item has the stock: takes the stock
     * off, takes the item out of the cart, opens its tracking row, and answers the new order ids.
     */
    private static Reply orderAdd(BackendServer s, Req req) {
        JsonArray rows = req.json.getAsJsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (stockOf(s, o.get("itemcode").getAsString()) < o.get("qty").getAsInt()) {
                return Reply.json(409, BackendServer.error("Out of Stock"));
            }
        }
        JsonArray ids = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            String userid = o.get("userid").getAsString(), itemcode = o.get("itemcode").getAsString();
            String id = String.valueOf(s.nextId());
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            for (String f : ORDER) order.addProperty(f, o.has(f) ? o.get(f).getAsString() : "");
            order.addProperty("userid", userid);
            order.addProperty("orderdate", now("yyyy-MM-dd'T'HH:mm:ss", 0));
            order.addProperty("ordertime", now("HH:mm:ss", 0));
            order.addProperty("modifydate", "");
            order.addProperty("modifytime", "");
            order.addProperty("status", "O");
            s.list(userid, "Orders").add(order);
            JsonObject item = s.item(itemcode);
            item.addProperty("stock", String.valueOf(item.get("stock").getAsInt() - o.get("qty").getAsInt()));
            remove(s.list(userid, "Cart"), "itemcode", itemcode);
            JsonObject track = new JsonObject();
            track.addProperty("id", String.valueOf(s.nextId()));
            track.addProperty("orderid", id);
            track.addProperty("userid", userid);
            for (String step : new String[]{"approved", "packaged", "readyfordispatch", "delivered"}) {
                track.addProperty(step, "N");
                track.addProperty(step + "date", "");
            }
            track.addProperty("entrydate", now("yyyy-MM-dd", 0));
            track.addProperty("entrytime", now("HH:mm:ss", 0));
            track.addProperty("stampuserid", userid);
            track.addProperty("stampusername", order.get("stampuser").getAsString());
            s.list(userid, "OrderTracking").add(track);
            ids.add(id);
        }
        return Reply.json(ids);
    }

    /** One payment row per row of the JSON array, each for an order of its user. */
    private static Reply paymentAdd(BackendServer s, Req req) {
        JsonArray rows = req.json.getAsJsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (find(s.list(o.get("userid").getAsString(), "Orders"), "id", o.get("orderid").getAsString()) == null) {
                return Reply.json(400, BackendServer.error("No such order"));
            }
        }
        for (JsonElement e : rows) {
            JsonObject pay = e.getAsJsonObject().deepCopy();
            pay.addProperty("id", String.valueOf(s.nextId()));
            pay.addProperty("stampdate", now("yyyy-MM-dd", 0));
            pay.addProperty("stamptime", now("HH:mm:ss", 0));
            s.list(pay.get("userid").getAsString(), "OrderPayment").add(pay);
        }
        return msg("Added Successfully");
    }
}
