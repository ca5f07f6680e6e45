// Stands in for the app's backend server: accounts (mobile check and OTP, login, password, registration, profile, lookups).
package urbanfit.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import urbanfit.backend.BackendServer.Reply;
import urbanfit.backend.BackendServer.Req;

import static urbanfit.backend.BackendServer.msg;

/**
 * Account endpoints of the in-memory backend. register wires each api path to a handler. Handlers
 * read form fields from Req, read or change the users map and sections held by the BackendServer,
 * and answer with JSON whose status and message come from msg.
 */
final class AccountApi {

    /** Fields RegisterUser takes from the form as they are. */
    private static final String[] REGISTER_FIELDS = {"Name", "EmailID", "MobileNumber", "Gender", "Age", "Weight", "Height",
            "BMI", "ActivityLevelId", "Goal", "Calories", "DeviceType", "GoogleId", "FacebookId", "CreationDate", "ModificationDate"};
    /** Fields UpdateUserProfile changes when the form has them. */
    private static final String[] PROFILE_FIELDS = {"Name", "DOB", "Age", "Gender", "Height", "Weight", "TargetHeight", "TargetWeight",
            "BodyFat", "ActivityLevelId", "BMI", "Goal", "FoodPreferenceId", "FitnessLevelId", "ProfileImage", "ModifiedBy",
            "ModificationDate", "Calories", "DeviceType"};

    /**
     * Each route's lambda captures s, so every handler works on the same server state.
     * LookUpRecordsList answers status 50 with the whole LookUpRecords section.
     */
    static void register(final BackendServer s) {
        s.route("api/CheckMobileNo", req -> checkMobileNo(s, req));
        s.route("api/Validate_Mobile", req -> validateMobile(s, req));
        s.route("api/Login_With_Pass", req -> loginWithPass(s, req));
        s.route("api/Change_Pass", req -> changePass(s, req));
        s.route("api/RegisterUser", req -> registerUser(s, req));
        s.route("api/GetProfileDetails", req -> getProfileDetails(s, req));
        s.route("api/UpdateUserProfile", req -> updateUserProfile(s, req));
        s.route("api/LookUpRecordsList", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("success", 50);
            r.add("result", s.section("LookUpRecords"));
            return Reply.json(r);
        });
    }

    /** Sends an OTP to any valid number; Status 1 and NewUserStatus "N" for a registered one, 2 and "Y" otherwise. */
    private static Reply checkMobileNo(BackendServer s, Req req) {
        String mobile = req.get("MobileNumber");
        // Only ten or more digits pass: "98765" gets status 0 with an empty NewUserStatus and no
        // OTP is sent, while "9876540101" passes.
        if (!mobile.matches("\\d{10,}")) {
            JsonObject r = msg(0, "Please enter a valid mobile number");
            r.addProperty("NewUserStatus", "");
            return Reply.json(r);
        }
        boolean known = s.userByMobile(mobile) != null;
        // The app sends the expiry time it will check against ("MM/dd/yyyy HH:mm"); it comes back
        // from Validate_Mobile.
        String otptime = req.has("otptime") ? req.get("otptime") : BackendServer.now("MM/dd/yyyy HH:mm", 10);
        s.sendOtp(mobile, otptime);
        JsonObject r = msg(known ? 1 : 2, "OTP sent to " + mobile);
        r.addProperty("NewUserStatus", known ? "N" : "Y");
        return Reply.json(r);
    }

    private static Reply validateMobile(BackendServer s, Req req) {
        String mobile = req.get("MobileNumber");
        // otp[0] is the code checked against otpnumber, and otp[1] is the expiry given at
        // checkMobileNo, echoed back as otptime. A number with no stored OTP gets the same status
        // 0 as a wrong code.
        String[] otp = s.otp(mobile);
        if (otp == null || !otp[0].equals(req.get("otpnumber"))) return Reply.json(msg(0, "Invalid OTP, please try again"));
        JsonObject user = s.userByMobile(mobile);
        JsonObject r;
        // Both branches answer status 1. A number with no account gets an empty UrbanUser array
        // plus the lookups, while a registered one gets the full profile.
        if (user == null) {
            r = msg(1, "Mobile number verified");
            r.add("UrbanUser", new JsonArray());
            r.add("LookUpRecords", s.section("LookUpRecords"));
        } else {
            r = profile(s, user, 1, "Mobile number verified");
        }
        r.addProperty("otptime", otp[1]);
        return Reply.json(r);
    }

    private static Reply loginWithPass(BackendServer s, Req req) {
        String who = req.get("mobileoremail");
        // Scans every user. The mobile must match exactly, while the email matches
        // case-insensitively. The first user matching both the identifier and PlainPassword wins.
        // A right identifier with a wrong password ends in the same status 0 as an unknown one.
        for (JsonObject u : s.users.values()) {
            boolean match = who.equals(u.get("MobileNumber").getAsString()) || who.equalsIgnoreCase(u.get("EmailID").getAsString());
            if (match && u.get("PlainPassword").getAsString().equals(req.get("password"))) {
                return Reply.json(profile(s, u, 1, "Login successful"));
            }
        }
        return Reply.json(msg(0, "Invalid mobile number/email or password"));
    }

    private static Reply changePass(BackendServer s, Req req) throws Exception {
        // Looks up by userid first and falls back to mobileno, so a request carrying only a mobile
        // number also works. The empty-password check comes after the lookup, so an unknown user
        // gets User not found even with no password.
        JsonObject user = s.users.get(req.get("userid"));
        if (user == null) user = s.userByMobile(req.get("mobileno"));
        if (user == null) return Reply.json(msg(0, "User not found"));
        if (req.get("password").isEmpty()) return Reply.json(msg(0, "Please enter a password"));
        setPassword(user, req.get("password"));
        return Reply.json(msg(1, "Password changed successfully"));
    }

    private static Reply registerUser(BackendServer s, Req req) throws Exception {
        String mobile = req.get("MobileNumber");
        // Checks run in order: an invalid mobile gives status 0, a known mobile gives 3, and an
        // email already used (compared case-insensitively) gives 4. The user is created only after
        // all three pass.
        if (!mobile.matches("\\d{10,}")) return Reply.json(msg(0, "Please enter a valid mobile number"));
        if (s.userByMobile(mobile) != null) return Reply.json(msg(3, "This mobile number is already registered"));
        for (JsonObject u : s.users.values()) {
            if (u.get("EmailID").getAsString().equalsIgnoreCase(req.get("EmailID"))) {
                return Reply.json(msg(4, "This email id is already registered"));
            }
        }
        JsonObject u = new JsonObject();
        String id = "" + s.nextId();
        u.addProperty("PK_UrbanUserId", id);
        // Each listed form field is copied as given, with no check beyond the mobile and email
        // ones above.
        for (String f : REGISTER_FIELDS) u.addProperty(f, req.get(f));
        // Fields the registration form lacks start empty or "0". FK_PurchasePlanId "0" means no
        // plan, which keeps coaches out of this user's profile replies.
        for (String f : new String[]{"ProfileImage", "DOB", "TargetHeight", "TargetWeight", "BodyFat", "ModifiedBy"}) u.addProperty(f, "");
        u.addProperty("FoodPreferenceId", "0");
        u.addProperty("FitnessLevelId", "0");
        u.addProperty("FK_PurchasePlanId", "0");
        u.addProperty("IsActive", "1");
        u.addProperty("AllowNotification", "1");
        // Any value other than "Y" is stored as "0".
        u.addProperty("IsSocialMediaLogin", req.get("IsSocialMediaLogin").equals("Y") ? "1" : "0");
        u.addProperty("IP_Address", "127.0.0.1");
        u.addProperty("CreatedBy", req.get("Name"));
        setPassword(u, req.get("Password"));
        // The user is stored under its new id after the password is set, and answered with status
        // 2 and the full profile.
        s.users.put(id, u);
        return Reply.json(profile(s, u, 2, "Registration successful"));
    }

    private static Reply getProfileDetails(BackendServer s, Req req) {
        // Like changePass, this looks up by id first with a mobile fallback. A found user gets
        // status 50.
        JsonObject user = s.users.get(req.get("PK_UrbanUserId"));
        if (user == null) user = s.userByMobile(req.get("MobileNumber"));
        if (user == null) return Reply.json(msg(0, "User not found"));
        return Reply.json(profile(s, user, 50, "Profile details"));
    }

    private static Reply updateUserProfile(BackendServer s, Req req) {
        JsonObject user = s.users.get(req.get("PK_UrbanUserId"));
        if (user == null) return Reply.json(msg(0, "User not found"));
        // Only fields present in the request change, and all others keep their stored values.
        // Success answers status 21.
        for (String f : PROFILE_FIELDS) {
            // An empty ProfileImage (no new picture) keeps the stored image.
            if (req.has(f) && !(f.equals("ProfileImage") && req.get(f).isEmpty())) user.addProperty(f, req.get(f));
        }
        return Reply.json(msg(21, "Profile updated successfully"));
    }

    /**
     * The profile reply that the app's Login4.getprofiledata and getCoachData read: the user, the
     * plan masters (with "id" as Login4 reads it), the user's plan payments, lookups and, once a plan is bought, the coaches.
     */
    static JsonObject profile(BackendServer s, JsonObject user, int status, String message) {
        JsonObject r = msg(status, message);
        // The server's current date, formatted as yyyy-MM-dd.
        r.addProperty("systemdateval", BackendServer.now("yyyy-MM-dd", 0));
        JsonArray users = new JsonArray();
        users.add(user);
        r.add("UrbanUser", users);
        JsonArray plans = new JsonArray();
        for (JsonElement e : s.section("Plans")) {
            // A deep copy, so adding id does not touch the stored plan. Each plan in the reply
            // then carries PK_PurchasePlanId under both names.
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.add("id", p.get("PK_PurchasePlanId"));
            plans.add(p);
        }
        r.add("PlanMaster", plans);
        r.add("PaymentTrsc", s.list(user.get("PK_UrbanUserId").getAsString(), "PaymentTrsc"));
        r.add("LookUpRecords", s.section("LookUpRecords"));
        // PlanApi's AddPayment sets FK_PurchasePlanId.
        boolean coached = !user.get("FK_PurchasePlanId").getAsString().equals("0");
        // Only a user whose FK_PurchasePlanId is not "0" gets the Dietitians and Trainers
        // sections. Others, such as a just-registered user, get empty arrays.
        r.add("DIPROFILE", coached ? s.section("Dietitians") : new JsonArray());
        r.add("TIPROFILE", coached ? s.section("Trainers") : new JsonArray());
        return r;
    }

    /** Keeps the plain password (the app reads PlainPassword) and a salted SHA-256 of it as Password. */
    private static void setPassword(JsonObject user, String password) throws Exception {
        // A new salt is made on each call from the bits of Math.random in hex, so setting the same
        // password twice stores different Password hashes.
        String salt = Long.toHexString(Double.doubleToLongBits(Math.random()));
        // Hashes the salt followed by the password as UTF-8 bytes. The 32-byte digest becomes 64
        // lowercase hex characters.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) hex.append(String.format("%02x", b));
        user.addProperty("Salt", salt);
        user.addProperty("Password", hex.toString());
        user.addProperty("PlainPassword", password);
    }
}
