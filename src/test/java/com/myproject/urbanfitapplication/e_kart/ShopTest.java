/*
 * Covers the shop from the Shop tab: browsing sections and grids, the product page, cart and
 * save-for-later, wishlist, addresses, checkout with coupons and both payment modes, and order
 * history. Each test logs in its own number and reaches screens by clicks, taking each started
 * screen with follow. The helpers build row views directly: row lays a RecyclerView out tall
 * enough for its holders to exist, and code and card call getView, so no on-screen layout is
 * needed. Server state is read, and sometimes changed, through backend() lists under
 * ConstantsValue.PK_UrbanUserId and catalog items by code through backend().item. Static fields
 * such as Shop.itemMasterModel and OrderSummary.flag expose the app's current pick, and replies
 * that arrive later are awaited with waitUntil.
 */
package com.myproject.urbanfitapplication.e_kart;

import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.text;
import static com.myproject.urbanfitapplication.AppTestSupport.toast;
import static com.myproject.urbanfitapplication.AppTestSupport.backend;
import static com.myproject.urbanfitapplication.AppTestSupport.follow;
import static com.myproject.urbanfitapplication.AppTestSupport.logIn;
import static com.myproject.urbanfitapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop jobs E1-E7 from the Shop tab, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static MainActivity home(String mobile) {
        // Every test user has the same password, and the home screen is returned without any
        // master-data step.
        logIn(mobile, "secret1");
        return openHome();
    }

    /** MainShop's category sections, opened from the bottom tab. */
    private static LinearLayout shopTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_item3);
        // Idling the main looper lets the tab switch's posted work run, so the shop sections exist
        // before shop_sections is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.shop_sections);
    }

    private static void drawer(MainActivity main, int id) {
        // Calls the activity's own drawer handler with the menu item, which reaches the same
        // branch as a tap without opening the drawer.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id));
    }

    private static View row(RecyclerView r, int position) {
        // findViewHolderForAdapterPosition only finds holders that have been laid out, so the list
        // is forced to 1080 by 6000 to make room for every row the tests use.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 6000);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String code(GridView grid, int position) {
        // A fresh row view is built for the position, and its item code is read from it.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.itemcode)).getText().toString();
    }



    /** The product page of the item at a position of a MainShop section, with its stock loaded. */
    private static ProductDiscription product(LinearLayout sections, int section, int position) {
        // Clicks the card at that position in the section's list, which sets the shop's current
        // item and starts the product page.
        row(sections.getChildAt(section).findViewById(R.id.recycler_items), position).findViewById(R.id.itemmaster1).performClick();
        ProductDiscription page = follow(ProductDiscription.class);
        // The stock line, for example 25 Units Left or 1 Unit Left, and the pincode master rows
        // both arrive later; they are awaited because the tests check stock and pincodes right
        // after this returns.
        waitUntil(() -> text(page, R.id.txt_text).endsWith("Left") && Splash0.db.rawQuery("SELECT * FROM PincodeMasterFetch", null).getCount() > 0);
        return page;
    }

    private static void pincode(ProductDiscription page, String pincode) {
        ((EditText) page.findViewById(R.id.enterthepincode)).setText(pincode);
        // Fills the pincode field and runs the page's check, which sets txt_avalable to available
        // or to invalid pincode.
        page.findViewById(R.id.checkpincode).performClick();
    }

    /** Adds the page's item to the cart from a deliverable pincode and waits for the server's answer. */
    private static void addToCart(ProductDiscription page) {
        // 411001 is the deliverable pincode these tests use; without a valid pincode the page
        // refuses the cart with the EnterPincode toast.
        pincode(page, "411001");
        // Clearing the toasts first means the wait below ends only on the toast raised by this
        // add.
        ShadowToast.reset();
        page.findViewById(R.id.addtocart).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
    }

    private static JsonArray list(String name) {
        // Shop lists live under the fixed user key ConstantsValue.PK_UrbanUserId rather than a
        // per-session id.
        return backend().list(ConstantsValue.PK_UrbanUserId, name);
    }

    @Test
    public void e1BrowseCategoryAllItemsSearchFilterAndSort() {
        MainActivity main = home("9876520001");
        LinearLayout sections = shopTab(main);
        // The Shop tab shows three category sections; section 0's view-all opens that category's
        // grid.
        assertEquals(3, sections.getChildCount());
        sections.getChildAt(0).findViewById(R.id.txt_viewallitem).performClick();
        Shop shop = follow(Shop.class);
        GridView grid = shop.findViewById(R.id.productgrid);
        assertEquals(3, grid.getCount());  // the Whey Blend is out of stock
        shop.findViewById(R.id.txt_filter).performClick();
        // Sorting price high to low puts item code 2 first.
        shop.findViewById(R.id.txt_pricehightolow).performClick();
        shop.findViewById(R.id.txt_done).performClick();
        assertEquals("2", code(grid, 0));
        shop.findViewById(R.id.txt_filter).performClick();
        // The txt_third filter leaves only item code 4.
        shop.findViewById(R.id.txt_third).performClick();
        shop.findViewById(R.id.txt_done).performClick();
        assertEquals(1, grid.getCount());
        assertEquals("4", code(grid, 0));
        // Another Shop opens with no filter set, as its chips and badge show.
        sections.getChildAt(0).findViewById(R.id.txt_viewallitem).performClick();
        assertEquals(3, ((GridView) follow(Shop.class).findViewById(R.id.productgrid)).getCount());
        // shop still refers to the first Shop screen; clear removes the filter set on it before
        // the search text is typed.
        shop.findViewById(R.id.txt_filter).performClick();
        shop.findViewById(R.id.txt_clear).performClick();
        ((EditText) shop.findViewById(R.id.autoCompleteTextView1)).setText("pea");
        waitUntil(() -> grid.getCount() == 1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Clicking the single search match makes code 4 the shop's current item and starts its
        // product page.
        assertEquals("4", Shop.itemMasterModel.getId());
        follow(ProductDiscription.class);
        // The search still narrows the grid after a filter is applied.
        shop.findViewById(R.id.txt_filter).performClick();
        shop.findViewById(R.id.txt_done).performClick();
        waitUntil(() -> grid.getCount() == 1);

        main.findViewById(R.id.txt_viewallproducts).performClick();
        AllShopItem all = follow(AllShopItem.class);
        GridView allGrid = all.findViewById(R.id.productgrid);
        // The all-products grid lists five items, two of which match whey, where the category grid
        // showed three.
        assertEquals(5, allGrid.getCount());
        ((EditText) all.findViewById(R.id.autoCompleteTextView1)).setText("whey");
        waitUntil(() -> allGrid.getCount() == 2);
    }

    @Test
    public void e2ProductPageVariantsStockPincodeQuantityImagesAuthenticity() {
        LinearLayout sections = shopTab(home("9876520002"));
        ProductDiscription page = product(sections, 0, 1);  // Whey Isolate, chocolate, 1 kg
        // Section 0, position 1 is item code 1, with 25 units in stock.
        assertEquals("1", Shop.itemMasterModel.getId());
        assertEquals("25 Units Left", text(page, R.id.txt_text));
        pincode(page, "411001");
        assertEquals(page.getString(R.string.Avalable), text(page, R.id.txt_avalable));
        page.findViewById(R.id.img_plus).performClick();
        page.findViewById(R.id.img_plus).performClick();
        // Two increments from the starting quantity of one give 3.
        assertEquals("3", text(page, R.id.txt_quntity));

        // Serving chip 2 switches the page to item code 2, whose stock of 10 is loaded later and
        // is therefore awaited.
        row(page.findViewById(R.id.Servingrecycler), 2).findViewById(R.id.flavourLV).performClick();  // 60 Servings
        assertEquals("2", Shop.itemMasterModel.getId());
        waitUntil(() -> text(page, R.id.txt_text).equals("10 Units Left"));
        assertEquals("1", text(page, R.id.txt_quntity));  // another variant starts again at one

        ((android.support.v4.view.ViewPager) page.findViewById(R.id.img_item)).getChildAt(0).findViewById(R.id.image).performClick();
        ProductDetaileimages images = follow(ProductDetaileimages.class);
        // The first pager image opens the full-image screen, which pages through both of the
        // item's images.
        assertEquals(2, ((android.support.v4.view.ViewPager) images.findViewById(R.id.fullimages)).getAdapter().getCount());
        page.findViewById(R.id.authorizedicon).performClick();
        ProductAuthenticity authenticity = follow(ProductAuthenticity.class);
        // The authenticity screen names the item shown on the page.
        assertTrue(text(authenticity, R.id.itemnameTV).contains("Whey Isolate"));
    }

    @Test
    public void productPageBranches() {
        LinearLayout sections = shopTab(home("9876520003"));
        // A quantity chip keeps the item it belongs to.
        ProductDiscription page = product(sections, 1, 0);
        row(page.findViewById(R.id.Qtyrecycler), 0).findViewById(R.id.flavourLV).performClick();
        // Quantity chip 0 on section 1's first item keeps item code 5 as the current item.
        assertEquals("5", Shop.itemMasterModel.getId());
        // An invalid pincode is refused, and with none stored the cart is refused too.
        pincode(page, "999999");
        assertEquals(page.getString(R.string.InvalidPincode), text(page, R.id.txt_avalable));
        page.findViewById(R.id.addtocart).performClick();
        // With no valid pincode stored, the cart is refused with the EnterPincode toast.
        assertEquals(page.getString(R.string.EnterPincode), toast());
        // An out-of-stock variant cannot be chosen.
        page = product(sections, 0, 1);
        row(page.findViewById(R.id.productrecycler), 1).findViewById(R.id.flavourLV).performClick();
        // Choosing the out-of-stock variant only raises the outofstock toast and leaves item code
        // 1 as the current item.
        assertEquals(page.getString(R.string.outofstock), toast());
        assertEquals("1", Shop.itemMasterModel.getId());
        // The last unit.
        backend().item("6").addProperty("stock", "1");
        page = product(sections, 2, 0);
        assertEquals("1 Unit Left", text(page, R.id.txt_text));
        page.findViewById(R.id.img_plus).performClick();
        assertEquals(page.getString(R.string.nomorestockavailable), toast());
        backend().item("6").addProperty("stock", "30");
    }

    @Test
    public void e3CartAndSaveForLater() {
        MainActivity main = home("9876520004");
        ProductDiscription page = product(shopTab(main), 2, 0);
        addToCart(page);
        assertEquals("Added Successfully", toast());
        // The cart badge on the page counts the one added item.
        assertEquals("1", text(page, R.id.count));
        page.findViewById(R.id.cart).performClick();
        ShoppingCart cart = follow(ShoppingCart.class);
        RecyclerView items = cart.findViewById(R.id.addtocart);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        row(items, 0).findViewById(R.id.img_plus).performClick();
        // The increment is saved on the server first; the total is awaited separately and reads
        // 698, that is 2 × 349.
        waitUntil(() -> list("Cart").get(0).getAsJsonObject().get("qty").getAsString().equals("2"));
        waitUntil(() -> text(cart, R.id.total3).endsWith(" 698"));
        row(items, 0).findViewById(R.id.txt_saveforlater).performClick();
        RecyclerView later = cart.findViewById(R.id.listsaveforlater);
        // Save for later moves the row out of the cart, which then shows its empty state while the
        // server's Cart list is empty.
        waitUntil(() -> later.getAdapter().getItemCount() == 1 && cart.findViewById(R.id.noitemcart).getVisibility() == View.VISIBLE);
        assertEquals(0, list("Cart").size());
        row(later, 0).findViewById(R.id.txt_saveforlater).performClick();
        waitUntil(() -> later.getAdapter().getItemCount() == 0 && items.getAdapter().getItemCount() == 1);
        // Moving the row back restores it with the quantity of 2 it had before.
        assertEquals("2", list("Cart").get(0).getAsJsonObject().get("qty").getAsString());
        row(items, 0).findViewById(R.id.remove).performClick();
        waitUntil(() -> cart.findViewById(R.id.noitemcart).getVisibility() == View.VISIBLE);
        assertEquals(0, list("Cart").size());
        // An empty cart has no checkout: the order summary goes back home.
        Robolectric.buildActivity(OrderSummary.class).setup();
        follow(MainActivity.class);
    }

    @Test
    public void e4WishlistFromTheHeartAndTheList() {
        MainActivity main = home("9876520005");
        LinearLayout sections = shopTab(main);
        ProductDiscription page = product(sections, 0, 1);
        page.findViewById(R.id.img_unlike).performClick();
        // The empty heart adds the page's item to the server wishlist; a second item makes two
        // rows.
        waitUntil(() -> list("Wishlist").size() == 1);
        page = product(sections, 1, 0);
        page.findViewById(R.id.img_unlike).performClick();
        waitUntil(() -> list("Wishlist").size() == 2);
        // Any row of the list, not only the last, fills the heart.
        ProductDiscription first = product(sections, 0, 1);
        waitUntil(() -> first.findViewById(R.id.img_like).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.findViewById(R.id.img_unlike).getVisibility());

        drawer(main, R.id.txt_whishlist);
        WhishList wishlist = follow(WhishList.class);
        RecyclerView rows = wishlist.findViewById(R.id.whishlistrl);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        row(rows, 0).findViewById(R.id.whishlistremove).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Removing row 0 leaves item code 5, the second item added, so the first added item was
        // listed first.
        assertEquals("5", list("Wishlist").get(0).getAsJsonObject().get("itemcode").getAsString());
    }

    /** Opens "Your addresses" from the drawer and waits for the masters and the user's addresses. */
    private static ChooseYourAddress addresses(int count) {
        // The grid holds one card more than there are addresses: the last card is the Add new
        // address card, as the recycled-card check in e5 shows.
        ChooseYourAddress choose = follow(ChooseYourAddress.class);
        GridView grid = choose.findViewById(R.id.oldaddress);
        // Both the adapter and the card count are awaited because the masters and the user's
        // addresses load after the screen opens.
        waitUntil(() -> grid.getAdapter() != null && grid.getCount() == count + 1);
        return choose;
    }

    private static View card(ChooseYourAddress choose, int position) {
        GridView grid = choose.findViewById(R.id.oldaddress);
        // Builds a fresh card view for the position instead of relying on the grid's laid-out
        // children.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Fills AddNewAddress from a pincode (state and city follow from it) and submits it. */
    private static void fillAddress(String pincode, String name, String line1) {
        AddNewAddress form = follow(AddNewAddress.class);
        ((EditText) form.findViewById(R.id.pincode)).setText(pincode);
        ((EditText) form.findViewById(R.id.fullname)).setText(name);
        ((EditText) form.findViewById(R.id.mobilenumber)).setText("9876520099");
        ((EditText) form.findViewById(R.id.address1)).setText(line1);
        // State and city are not typed, since the form derives them from the pincode; a fixed
        // mobile number is used, which e6 sees in the address text.
        form.findViewById(R.id.addaddress).performClick();
    }

    @Test
    public void e5AddEditDeleteAndPickAddresses() {
        MainActivity main = home("9876520006");
        drawer(main, R.id.txt_youradress);
        ChooseYourAddress choose = addresses(0);
        // With no addresses the add card is at position 0; picking it and submitting opens
        // AddNewAddress.
        card(choose, 0).findViewById(R.id.fulllay1).performClick();
        choose.findViewById(R.id.btn_submit).performClick();
        fillAddress("411001", "Asha Rao", "12 MG Road");
        choose = addresses(1);
        // With one address the add card has moved to position 1.
        card(choose, 1).findViewById(R.id.fulllay1).performClick();
        choose.findViewById(R.id.btn_submit).performClick();
        fillAddress("560001", "Ravi Rao", "4 Church Street");
        choose = addresses(2);
        JsonObject second = list("Address").get(1).getAsJsonObject();
        // The server stores master ids, so the typed 560001 is kept as pincode id 4 with state id
        // 2, while the card shows the city with the pincode itself.
        assertEquals("4", second.get("pincode").getAsString());
        assertEquals("2", second.get("stateid").getAsString());
        assertTrue(text(card(choose, 1), R.id.tct_mobilepindef).contains("Bengaluru,560001"));

        // Editing card 0 reopens the form filled with the first address, and its change is saved
        // in place.
        card(choose, 0).findViewById(R.id.li_edit).performClick();
        AddNewAddress edit = follow(AddNewAddress.class);
        ((EditText) edit.findViewById(R.id.address1)).setText("14 MG Road");
        edit.findViewById(R.id.addaddress).performClick();
        choose = addresses(2);
        assertEquals("14 MG Road", list("Address").get(0).getAsJsonObject().get("address1").getAsString());

        // Only the picked card shows the tick, also on a card shown again.
        GridView grid = choose.findViewById(R.id.oldaddress);
        View firstCard = card(choose, 0);
        firstCard.findViewById(R.id.fulllay1).performClick();
        card(choose, 1).findViewById(R.id.fulllay1).performClick();
        // Card 0 is rendered again with firstCard as the convert view, the path a recycled card
        // takes; a null background means it shows no tick.
        assertNull(grid.getAdapter().getView(0, firstCard, grid).findViewById(R.id.img).getBackground());
        assertNotNull(card(choose, 1).findViewById(R.id.img).getBackground());

        // A pick made before a delete is not kept in the shorter list.
        card(choose, 2).findViewById(R.id.fulllay1).performClick();
        card(choose, 1).findViewById(R.id.li_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        waitUntil(() -> grid.getCount() == 2);
        assertEquals(1, list("Address").size());
        choose.findViewById(R.id.btn_submit).performClick();
        // Submitting now raises the selectAddressandadd toast.
        assertEquals(choose.getString(R.string.selectAddressandadd), toast());

        // A card shown again for another address picks that address.
        View recycled = grid.getAdapter().getView(1, card(choose, 0), grid);
        recycled.findViewById(R.id.fulllay1).performClick();
        assertEquals("Add new address", ChooseYourAddress.adreessModel.getName());
        card(choose, 0).findViewById(R.id.fulllay1).performClick();
        // Picking the remaining address and submitting saves its server id in E_UserSettingNew's
        // addessid, then returns home.
        choose.findViewById(R.id.btn_submit).performClick();
        follow(MainActivity.class);
        Cursor setting = Splash0.db.rawQuery("SELECT addessid FROM E_UserSettingNew", null);
        setting.moveToNext();
        assertEquals(list("Address").get(0).getAsJsonObject().get("id").getAsString(), setting.getString(0));
        // The first address line is asked for by name.
        drawer(main, R.id.txt_youradress);
        choose = addresses(1);
        card(choose, 1).findViewById(R.id.fulllay1).performClick();
        choose.findViewById(R.id.btn_submit).performClick();
        fillAddress("411001", "Asha Rao", "");
        // A blank first line raises the address1AT toast, and the server still holds the one
        // address.
        assertEquals(choose.getString(R.string.address1AT), toast());
        assertEquals(1, list("Address").size());

        // An address the app can't read leaves the stored ones and no open transaction.
        list("Address").get(0).getAsJsonObject().remove("address3");
        drawer(main, R.id.txt_youradress);
        ChooseYourAddress unread = follow(ChooseYourAddress.class);
        // reloaduseraddress with the progress dialog gone marks the load as finished, so the
        // database checks below don't run during it.
        waitUntil(() -> unread.reloaduseraddress && !unread.customProgress.isShowing());
        assertFalse(Splash0.db.inTransaction());
        assertEquals(1, Splash0.db.rawQuery("SELECT * FROM Addressmastergetbyuserid", null).getCount());
    }

    /** "Buy now" from the product page, then a first address added and picked from the order summary. */
    private static OrderSummary buyNowWithAddress(ProductDiscription page) {
        pincode(page, "411001");
        page.findViewById(R.id.buynow).performClick();
        // Buy now leads to the order summary, whose change-address link opens the address screen.
        follow(OrderSummary.class).findViewById(R.id.changeaddress).performClick();
        ChooseYourAddress choose = addresses(0);
        card(choose, 0).findViewById(R.id.fulllay1).performClick();
        choose.findViewById(R.id.btn_submit).performClick();
        fillAddress("411001", "Asha Rao", "12 MG Road");
        choose = addresses(1);
        // After the first address is added, card 0 is that address; picking it returns to the
        // order summary.
        card(choose, 0).findViewById(R.id.fulllay1).performClick();
        choose.findViewById(R.id.btn_submit).performClick();
        OrderSummary summary = follow(OrderSummary.class);
        // The summary must hold as many items as the cart count, and its total must end in a digit
        // from 1 to 9, so a total still showing 0 does not pass.
        waitUntil(() -> OrderSummary.itemCartModel.size() == ConstantsValue.CartCount
                && text(summary, R.id.txt_total1).matches(".*[1-9]"));
        return summary;
    }

    private static ConfirmOrder placeCashOnDelivery(OrderSummary summary) {
        // radioButton1 is cash on delivery; total3 places the order and the dialog's button1
        // confirms it.
        summary.findViewById(R.id.radioButton1).performClick();
        summary.findViewById(R.id.total3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        return follow(ConfirmOrder.class);
    }

    @Test
    public void e6CheckoutWithCouponCashOnDeliveryAndOnlinePayment() {
        MainActivity main = home("9876520007");
        LinearLayout sections = shopTab(main);
        // The stock is read first so the test can check that placing the order takes exactly one
        // unit.
        int stock = backend().item("6").get("stock").getAsInt();
        addToCart(product(sections, 1, 0));
        // Item 5 is put in the cart, then item 6 bought now; the summary lists both.
        OrderSummary summary = buyNowWithAddress(product(sections, 2, 0));
        assertEquals("12 MG Road ,  ,  , Maharashtra , Pune , 411001,9876520099", text(summary, R.id.addresss));
        // 948 is the two items together, item 6 being 349 of it.
        assertEquals(summary.getString(R.string.curancy) + "948", text(summary, R.id.txt_total1));
        summary.findViewById(R.id.applycoupontv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextCode)).setText("shop10");
        ShadowDialog.getLatestDialog().findViewById(R.id.button3).performClick();
        // shop10 takes 10 off: 948 − 10 = 938.
        assertEquals(summary.getString(R.string.curancy) + "938", text(summary, R.id.txt_total1));
        summary.findViewById(R.id.applycoupontv).performClick();  // a second coupon replaces the first
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextCode)).setText("welcome5");
        ShadowDialog.getLatestDialog().findViewById(R.id.button3).performClick();
        // 948 − 5 = 943 rather than 938 − 5 = 933, which shows the second coupon is taken from the
        // full total.
        assertEquals(summary.getString(R.string.curancy) + "943", text(summary, R.id.txt_total1));
        ConfirmOrder done = placeCashOnDelivery(summary);
        // A cash order's confirmation hides the order-id row.
        assertEquals(View.GONE, done.findViewById(R.id.orderidlay).getVisibility());
        assertEquals(2, list("Orders").size());
        assertEquals(2, list("OrderPayment").size());  // one payment row for each order
        assertEquals("COD", list("OrderPayment").get(0).getAsJsonObject().get("paymode").getAsString());
        assertEquals("943", list("OrderPayment").get(0).getAsJsonObject().get("amount").getAsString());  // what is charged
        assertEquals(0, list("Cart").size());
        // Placing the orders empties the cart and takes one unit off item 6.
        assertEquals(stock - 1, backend().item("6").get("stock").getAsInt());

        ProductDiscription page = product(sections, 2, 0);
        addToCart(page);
        page.findViewById(R.id.cart).performClick();
        ShoppingCart cart = follow(ShoppingCart.class);
        waitUntil(() -> cart.findViewById(R.id.total3).getVisibility() == View.VISIBLE);
        cart.findViewById(R.id.total3).performClick();
        OrderSummary online = follow(OrderSummary.class);
        waitUntil(() -> OrderSummary.itemCartModel.size() == 1);
        // This summary opens with online payment already checked, and OrderSummary.flag reads
        // ONLINE.
        assertTrue(((android.widget.RadioButton) online.findViewById(R.id.radioButton2)).isChecked());
        assertEquals("ONLINE", OrderSummary.flag);
        online.findViewById(R.id.total3).performClick();  // the gateway, which never pays here
        assertEquals(2, list("Orders").size());
        // Calls the payment-success callback with a test payment id. This places the order, opens
        // the confirmation with that id and writes a third payment row, at index 2.
        online.onPaymentSuccess("pay_TEST1");
        ConfirmOrder paid = follow(ConfirmOrder.class);
        assertEquals("pay_TEST1", text(paid, R.id.paymentno));
        JsonObject payment = list("OrderPayment").get(2).getAsJsonObject();
        assertEquals("ONLINE", payment.get("paymode").getAsString());
        assertEquals("pay_TEST1", payment.get("paymentid").getAsString());
    }

    @Test
    public void checkoutRefusesALargeCouponAndCashOnDeliveryAboveItsLimit() {
        MainActivity main = home("9876520008");
        LinearLayout sections = shopTab(main);
        OrderSummary summary = buyNowWithAddress(product(sections, 2, 0));
        summary.findViewById(R.id.applycoupontv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextCode)).setText("FLAT500");
        ShadowDialog.getLatestDialog().findViewById(R.id.button3).performClick();
        // The large coupon is refused with the invalidcoupon toast, and the 349 total stands.
        assertEquals(summary.getString(R.string.invalidcoupon), toast());
        assertEquals(summary.getString(R.string.curancy) + "349", text(summary, R.id.txt_total1));

        ProductDiscription page = product(sections, 0, 2);  // 5299 each
        page.findViewById(R.id.img_plus).performClick();
        page.findViewById(R.id.buynow).performClick();
        OrderSummary large = follow(OrderSummary.class);
        // 10947 is 2 × 5299 plus the 349 item from the first summary.
        waitUntil(() -> text(large, R.id.txt_total1).endsWith("10947"));
        // Above the cash limit, cash on delivery is disabled, the price-bound note is shown and
        // only online payment stays chosen.
        assertFalse(large.findViewById(R.id.radioButton1).isEnabled());
        assertEquals(View.VISIBLE, large.findViewById(R.id.txt_pricebound).getVisibility());
        assertEquals("ONLINE", OrderSummary.flag);
    }

    @Test
    public void e7OrderHistoryFiltersDetailsInvoiceAndTracking() {
        MainActivity main = home("9876520009");
        ConfirmOrder done = placeCashOnDelivery(buyNowWithAddress(product(shopTab(main), 2, 0)));
        done.findViewById(R.id.trackshipment).performClick();
        OrderHistory history = follow(OrderHistory.class);
        RecyclerView orders = history.findViewById(R.id.order_recycler);
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
        // A new order is listed with the status Arriving.
        assertEquals("Arriving", text(row(orders, 0), R.id.txt_deliverystatus));

        // The shop delivers the order.
        JsonObject order = list("Orders").get(0).getAsJsonObject();
        order.addProperty("status", "C");
        JsonObject tracking = list("OrderTracking").get(0).getAsJsonObject();
        for (String step : new String[]{"approved", "packaged", "readyfordispatch", "delivered"}) {
            tracking.addProperty(step, "Y");
            // Each tracking step is marked Y with a date, and the step name plus date is the field
            // that holds it.
            tracking.addProperty(step + "date", "2026-01-05");
        }
        drawer(main, R.id.orderhistory);
        OrderHistory again = follow(OrderHistory.class);
        RecyclerView delivered = again.findViewById(R.id.order_recycler);
        waitUntil(() -> delivered.getAdapter() != null && delivered.getAdapter().getItemCount() == 1);
        again.findViewById(R.id.txt_pending).performClick();
        // The pending filter hides the completed order and the completed filter shows it, now read
        // as Delivered.
        assertEquals(0, delivered.getAdapter().getItemCount());
        again.findViewById(R.id.txt_completed).performClick();
        assertEquals(1, delivered.getAdapter().getItemCount());
        assertEquals("Delivered", text(row(delivered, 0), R.id.txt_deliverystatus));
        row(delivered, 0).findViewById(R.id.ordertracker).performClick();
        ViewOrderDetails details = follow(ViewOrderDetails.class);
        // A cash order's details show the cash label followed by (COD).
        assertEquals(details.getString(R.string.cash) + " (COD)", text(details, R.id.pod));
        details.findViewById(R.id.btn_invoice).performClick();
        Intent invoice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The invoice button starts a view intent whose data is the invoice endpoint followed by
        // the order's id.
        assertEquals(EndPoints.DownloadE_Comm_Invoice + order.get("id").getAsString(), invoice.getData().toString());
        details.findViewById(R.id.trackshipment).performClick();
        TrackOrderActivity track = follow(TrackOrderActivity.class);
        assertEquals(View.VISIBLE, track.findViewById(R.id.txt_deliverddate).getVisibility());
        // The tracking screen shows the delivered date as day, short month name and year.
        assertEquals("05-Jan-2026", text(track, R.id.txt_deliverddate));
        // Switches the history back to all orders, with no check after it.
        again.findViewById(R.id.txt_all).performClick();
    }
}
