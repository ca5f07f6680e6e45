// Stands in for the app's backend server: the master-data downloads the app copies into its tables, and the cart list.
package urbanfit.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import urbanfit.backend.BackendServer.Reply;
import urbanfit.backend.BackendServer.Req;

import static urbanfit.backend.BackendServer.orNone;

final class SyncApi {

    /** Shop masters of FullECommMaster, each sent as its data section of the same name. */
    private static final String[] ECOMM_SECTIONS = {"MainCat", "SubCat1", "SubCat2", "ItemType", "ItemFlv", "ItemWeight",
            "ItemServingPerBox", "ItemQty", "SliderMaster"};
    /** Blog lists of Get_Blog_List, by reply key and data section. */
    private static final String[][] BLOG_SECTIONS = {{"UserBlog", "Blogs"}, {"AppSliderImages", "AppSliderImages"},
            {"UserBlogImages", "UserBlogImages"}, {"BlogLike", "BlogLike"}, {"BlogComment", "BlogComment"}, {"BlogShare", "BlogShare"}};
    /** The user's tracker lists that Get_Blog_List sends for the day asked. */
    private static final String[] COUNTERS = {"WaterCounter", "WorkoutCounter", "CaloriesCounter", "SleepCounter"};

    static void register(final BackendServer s) {
        s.route("api/Get_all_data_master", req -> getAllDataMaster(s));
        s.route("api/FullECommMaster", req -> fullECommMaster(s));
        s.route("api/Get_Blog_List", req -> getBlogList(s, req));
        // A bare array of the shop items with their stock now.
        s.route("ecomm/fetchwithstocknew", req -> Reply.json(s.section("Items")));
        s.route("ecomm/useritemcartgetdetail/", req -> cart(s, req.id));
    }

    /** Fitness masters; success 1. The app skips an empty list by its length, so lists go as they are. */
    private static Reply getAllDataMaster(BackendServer s) {
        JsonObject r = new JsonObject();
        r.addProperty("success", 1);
        r.add("ScheduleMaster", s.section("ScheduleMaster"));
        r.add("ExercisesMainMaster", s.section("ExercisesMainMaster"));
        r.add("ExercisesMaster", s.section("ExercisesMaster"));
        r.add("ItemMaster", s.section("FoodItems"));
        r.add("AppointmentSlot", s.section("AppointmentSlot"));
        return Reply.json(r);
    }

    /** Shop masters with the items and their stock under "ItemMaster"; no success field. */
    private static Reply fullECommMaster(BackendServer s) {
        JsonObject r = new JsonObject();
        for (String name : ECOMM_SECTIONS) r.add(name, s.section(name));
        r.add("ItemMaster", s.section("Items"));
        return Reply.json(r);
    }

    /** Blogs, sliders and the user's counters for trscdate; success 50, and "[[]]" for an empty list. */
    private static Reply getBlogList(BackendServer s, Req req) {
        JsonObject r = new JsonObject();
        r.addProperty("success", 50);
        for (String[] b : BLOG_SECTIONS) r.add(b[0], orNone(s.section(b[1])));
        String day = req.get("trscdate");
        for (String name : COUNTERS) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list(req.get("userid"), name)) {
                if (day.isEmpty() || day.equals(e.getAsJsonObject().get("trscdate").getAsString())) rows.add(e);
            }
            r.add(name, orNone(rows));
        }
        r.add("SliderMaster", orNone(s.section("SliderMaster")));
        return Reply.json(r);
    }

    /** The user's cart rows, each with the item's stock now; "[]" when empty. */
    private static Reply cart(BackendServer s, String userid) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list(userid, "Cart")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject item = s.item(row.get("itemcode").getAsString());
            row.addProperty("stock", item == null ? "0" : item.get("stock").getAsString());
            rows.add(row);
        }
        return Reply.json(rows);
    }
}
