// Stands in for the app's backend server: plans and their payments, the wallet, coach messages and the diet and workout plans.
package urbanfit.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import urbanfit.backend.BackendServer.Reply;
import urbanfit.backend.BackendServer.Req;

import static urbanfit.backend.BackendServer.error;
import static urbanfit.backend.BackendServer.find;
import static urbanfit.backend.BackendServer.msg;
import static urbanfit.backend.BackendServer.orNone;

/**
 * Per-user lists: "PaymentTrsc" (plan payments, as AccountApi.profile sends them), "Wallet"
 * (id, userid, amount, type C/D, paymentid, entrydate, entrytime), "DietitianMsg" and "TrainerMsg"
 * (msg, frommsg U from the user or A from the coach, msgtime, msgdate), "DietPlan" (DietPlanMaster
 * rows) and "WorkoutPlan" (WorkoutPlanMaster rows, each with its trscdate); the coaches fill the
 * plans and answer messages, so for the stand-in a test adds those rows to the lists.
 */
final class PlanApi {

    static void register(final BackendServer s) {
        s.route("api/GetPurchasePlanList", req -> {
            JsonObject r = msg(50, "Plan list");
            r.addProperty("systemdateval", BackendServer.now("yyyy-MM-dd", 0));
            r.add("Data", s.section("Plans"));
            r.add("PlanDescrMaster", s.section("PlanDescrMaster"));
            r.add("PaymentTrsc", s.list(req.get("userid"), "PaymentTrsc"));
            return Reply.json(r);
        });
        s.route("api/GetPlanCoupon", req -> {
            JsonArray coupons = new JsonArray();
            for (JsonElement e : s.section("PlanCoupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("planid").getAsString().equals(req.get("planid")) && c.get("coupon_status").getAsString().equals("Y")) coupons.add(c);
            }
            JsonObject r = msg(50, "Plan coupons");
            r.add("PlanCouponMaster", coupons);
            return Reply.json(r);
        });
        s.route("api/AddPayment", req -> addPayment(s, req));
        s.route("ecomm/walletfetchbyuserid/", req -> wallet(s, req.id));
        s.route("ecomm/walletadd", req -> walletAdd(s, req));
        s.route("api/Get_dietitian_message", req -> messages(s, req, "DietitianMsg", "DietitiaSMS"));
        s.route("api/Send_dietitian_message", req -> send(s, req, "DietitianMsg", "DietitiaSMS"));
        s.route("api/Get_trainer_message", req -> messages(s, req, "TrainerMsg", "TrainerSMS"));
        s.route("api/Send_trainer_message", req -> send(s, req, "TrainerMsg", "TrainerSMS"));
        s.route("api/Get_diet_plan", req -> {
            JsonObject r = success();
            r.add("DietPlanMaster", orNone(day(s, req, "DietPlan")));
            return Reply.json(r);
        });
        s.route("api/Get_workout_plan", req -> {
            JsonObject r = success();
            r.add("WorkoutPlanMaster", day(s, req, "WorkoutPlan"));
            return Reply.json(r);
        });
    }

    /** Stores a paid (or free, Payment_Id "N/A") plan: Status 53; the user then has a plan and coaches. */
    private static Reply addPayment(BackendServer s, Req req) throws ParseException {
        JsonObject user = s.users.get(req.get("FK_UrbanUserId"));
        JsonObject plan = find(s.section("Plans"), "PK_PurchasePlanId", req.get("FK_PurchasePlanId"));
        if (user == null || plan == null) return Reply.json(msg(0, "Please choose a valid plan"));
        double amount = Double.parseDouble(req.get("Amount"));
        if (amount < 0 || (amount > 0 && (req.get("Payment_Id").isEmpty() || req.get("Payment_Id").equals("N/A")))) {
            return Reply.json(msg(0, "Payment not received, please try again"));
        }
        // The app sends "MM/dd/yyyy hh:mm:ss a"; the plan runs from that day.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(req.get("CreationDate")));
        JsonObject row = new JsonObject();
        row.addProperty("PK_TransactionId", "" + s.nextId());
        row.addProperty("Amount", req.get("Amount"));
        row.addProperty("FK_PurchasePlanId", req.get("FK_PurchasePlanId"));
        row.addProperty("Payment_Id", req.get("Payment_Id"));
        row.addProperty("Payment_Type", req.get("Payment_Type"));
        row.addProperty("Status", "success");
        row.addProperty("CreationDate", day);
        row.addProperty("CreatedDate", day);
        row.addProperty("plantype", plan.get("plantype").getAsString());
        row.addProperty("planmember", req.get("planmember"));
        s.list(user.get("PK_UrbanUserId").getAsString(), "PaymentTrsc").add(row);
        user.addProperty("FK_PurchasePlanId", req.get("FK_PurchasePlanId"));
        return Reply.json(msg(53, "Payment successful, your " + plan.get("planname").getAsString() + " plan is active"));
    }

    /** {"walletBalance": credits less debits, "data": the entries, "[[]]" when none}. */
    private static Reply wallet(BackendServer s, String userid) {
        double balance = 0;
        for (JsonElement e : s.list(userid, "Wallet")) {
            JsonObject w = e.getAsJsonObject();
            double amount = Double.parseDouble(w.get("amount").getAsString());
            balance += w.get("type").getAsString().equals("C") ? amount : -amount;
        }
        JsonObject r = new JsonObject();
        r.addProperty("walletBalance", balance == Math.rint(balance) ? "" + (long) balance : "" + balance);
        r.add("data", orNone(s.list(userid, "Wallet")));
        return Reply.json(r);
    }

    /** A credit for money paid through the gateway (paymentid); 400 without a payment or a positive amount. */
    private static Reply walletAdd(BackendServer s, Req req) {
        double amount;
        try {
            amount = Double.parseDouble(req.get("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0 || req.get("paymentid").isEmpty() || s.users.get(req.get("userid")) == null) {
            return Reply.json(400, error("Please enter a valid amount"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "" + s.nextId());
        row.addProperty("userid", req.get("userid"));
        row.addProperty("amount", req.get("amount"));
        row.addProperty("type", "C");
        row.addProperty("paymentid", req.get("paymentid"));
        row.addProperty("entrydate", BackendServer.now("yyyy-MM-dd'T'HH:mm:ss", 0));
        row.addProperty("entrytime", BackendServer.now("hh:mm a", 0));
        s.list(req.get("userid"), "Wallet").add(row);
        return Reply.json(msg(1, "Amount added to your wallet"));
    }

    /** The whole conversation: success 1 and the rows under key, "[[]]" when there are none. */
    private static Reply messages(BackendServer s, Req req, String list, String key) {
        JsonObject r = success();
        r.add(key, orNone(s.list(req.get("userid"), list)));
        return Reply.json(r);
    }

    /** "JSON": the user's messages; stores those with text and echoes them (success 1), else success 0. */
    private static Reply send(BackendServer s, Req req, String list, String key) {
        JsonArray stored = new JsonArray();
        for (JsonElement e : JsonParser.parseString(req.get("JSON")).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("msg").getAsString().trim().isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", "" + s.nextId());
            row.addProperty("msg", m.get("msg").getAsString());
            row.addProperty("frommsg", "U");
            row.addProperty("msgtime", m.get("msgtime").getAsString());
            row.addProperty("msgdate", m.get("trscdate").getAsString());
            s.list(m.get("userid").getAsString(), list).add(row);
            stored.add(m);
        }
        JsonObject r = new JsonObject();
        r.addProperty("success", stored.size() > 0 ? 1 : 0);
        r.add(key, stored);
        return Reply.json(r);
    }

    /** The user's rows of the list for trscdate. */
    private static JsonArray day(BackendServer s, Req req, String list) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list(req.get("userid"), list)) {
            if (e.getAsJsonObject().get("trscdate").getAsString().equals(req.get("trscdate"))) rows.add(e);
        }
        return rows;
    }

    private static JsonObject success() {
        JsonObject r = new JsonObject();
        r.addProperty("success", 1);
        return r;
    }
}
