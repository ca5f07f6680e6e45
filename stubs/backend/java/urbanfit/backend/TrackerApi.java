// Stands in for the app's backend server: the calorie, water, sleep and workout trackers and the reminder settings.
package urbanfit.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import urbanfit.backend.BackendServer.Reply;
import urbanfit.backend.BackendServer.Req;

import static urbanfit.backend.BackendServer.msg;
import static urbanfit.backend.BackendServer.orNone;

/**
 * Tracker entries live in the user's lists "WaterCounter", "WorkoutCounter", "CaloriesCounter" and
 * "SleepCounter" (the ones Get_Blog_List sends), one entry per day and key; reminder settings in
 * "calReminder", "waterReminder", "workoutReminder" and "sleepReminder", one object per user.
 */
final class TrackerApi {

    private static final String[] COUNTERS = {"WaterCounter", "WorkoutCounter", "CaloriesCounter", "SleepCounter"};
    /** Reminder kinds in the order of deleteReminder's t1 to t4. */
    private static final String[] REMINDERS = {"cal", "water", "workout", "sleep"};
    private static final String[] DAYS = {"mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    static void register(final BackendServer s) {
        s.route("api/Get_all_tracker_data", req -> {
            JsonObject r = success();
            for (String name : COUNTERS) r.add(name, orNone(day(s, req.get("userid"), name, req.get("trscdate"))));
            return Reply.json(r);
        });
        s.route("api/Get_cal_tracker", req -> dayReply(s, req, "CaloriesCounter"));
        s.route("api/Get_water_tracker", req -> dayReply(s, req, "WaterCounter"));
        s.route("api/Get_sleep_tracker", req -> dayReply(s, req, "SleepCounter"));
        s.route("api/Get_workout_tracker", req -> dayReply(s, req, "WorkoutCounter"));
        s.route("api/Post_cal_tracker", req -> postRows(s, req, "CaloriesCounter", "itemcode", "schedulecode"));
        s.route("api/Post_workout_tracker", req -> postRows(s, req, "WorkoutCounter", "workoutid"));
        s.route("api/Post_water_tracker", req -> postDay(s, req, "WaterCounter", "waterglass"));
        s.route("api/Post_sleep_tracker", req -> postDay(s, req, "SleepCounter", "sleeptime", "wakeuptime"));
        s.route("api/Delete_cal_tracker", req -> delete(s, req, "CaloriesCounter", "itemcode", "schedulecode"));
        s.route("api/Delete_workout_tracker", req -> delete(s, req, "WorkoutCounter", "workoutid"));
        s.route("api/Get_exercises_master", req -> {
            JsonObject r = success();
            r.add("ExercisesMainMaster", s.section("ExercisesMainMaster"));
            r.add("ExercisesMaster", s.section("ExercisesMaster"));
            return Reply.json(r);
        });
        s.route("ecomm/fullreminderstatus/", req -> reminderStatus(s, req.id));
        s.route("ecomm/deleteReminder", req -> {
            JsonObject flags = req.json.getAsJsonArray().get(0).getAsJsonObject();
            for (int i = 0; i < REMINDERS.length; i++) {
                if (flags.get("t" + (i + 1)).getAsString().equals("Y")) {
                    clear(s.list(flags.get("userId").getAsString(), REMINDERS[i] + "Reminder"));
                }
            }
            return Reply.json(msg(1, "Reminder settings cleared"));
        });
        for (final String kind : REMINDERS) {
            // The body is a one-element array of the settings; they replace the user's earlier ones.
            s.route("ecomm/" + kind + "remindermasteradd", req -> {
                JsonObject settings = req.json.getAsJsonArray().get(0).getAsJsonObject();
                JsonArray stored = s.list(settings.get("userId").getAsString(), kind + "Reminder");
                clear(stored);
                stored.add(settings);
                return Reply.json(msg(1, "Reminder saved"));
            });
            // A bare array: the user's settings, or empty when none are saved.
            s.route("ecomm/" + kind + "remindermastergetdetailByUserId/", req -> Reply.json(s.list(req.id, kind + "Reminder")));
        }
    }

    private static JsonObject success() {
        JsonObject r = new JsonObject();
        r.addProperty("success", 1);
        return r;
    }

    /** The user's rows of the list for the day. */
    private static JsonArray day(BackendServer s, String userid, String name, String trscdate) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list(userid, name)) {
            if (e.getAsJsonObject().get("trscdate").getAsString().equals(trscdate)) rows.add(e);
        }
        return rows;
    }

    /** success 1 with the day's rows under the list's name, "[[]]" when there are none. */
    private static Reply dayReply(BackendServer s, Req req, String name) {
        JsonObject r = success();
        r.add(name, orNone(day(s, req.get("userid"), name, req.get("trscdate"))));
        return Reply.json(r);
    }

    /** Removes the user's rows of the list that have the same day and values of the keys as the row. */
    private static void remove(JsonArray rows, JsonObject row, String... keys) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject old = rows.get(i).getAsJsonObject();
            boolean same = old.get("trscdate").getAsString().equals(row.get("trscdate").getAsString());
            for (String key : keys) same = same && old.get(key).getAsString().equals(row.get(key).getAsString());
            if (same) rows.remove(i);
        }
    }

    /** "JSON" holds an array of rows, each with its userid; each replaces the row of its day and keys. Answers the rows stored. */
    private static Reply postRows(BackendServer s, Req req, String name, String... keys) {
        JsonArray stored = new JsonArray();
        for (JsonElement e : JsonParser.parseString(req.get("JSON")).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonArray rows = s.list(row.get("userid").getAsString(), name);
            remove(rows, row, keys);
            rows.add(row);
            stored.add(row);
        }
        JsonObject r = success();
        r.add(name, stored);
        return Reply.json(r);
    }

    /** One row per user and day: trscdate and the fields, replacing the day's earlier row. */
    private static Reply postDay(BackendServer s, Req req, String name, String... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("trscdate", req.get("trscdate"));
        for (String field : fields) row.addProperty(field, req.get(field));
        JsonArray rows = s.list(req.get("userid"), name);
        remove(rows, row);
        rows.add(row);
        return Reply.json(success());
    }

    private static Reply delete(BackendServer s, Req req, String name, String... keys) {
        JsonObject row = new JsonObject();
        row.addProperty("trscdate", req.get("trscdate"));
        for (String key : keys) row.addProperty(key, req.get(key));
        remove(s.list(req.get("userid"), name), row, keys);
        return Reply.json(success());
    }

    /** "Y" for each kind whose saved settings turn on at least one day, else "N". */
    private static Reply reminderStatus(BackendServer s, String userid) {
        JsonObject r = new JsonObject();
        for (String kind : REMINDERS) {
            String status = "N";
            for (JsonElement e : s.list(userid, kind + "Reminder")) {
                for (String day : DAYS) {
                    if (e.getAsJsonObject().get(day).getAsString().equals("Y")) status = "Y";
                }
            }
            r.addProperty(kind + "ReminderStatus", status);
        }
        return Reply.json(r);
    }

    private static void clear(JsonArray rows) {
        while (rows.size() > 0) rows.remove(0);
    }
}
