/*
 * Collects every server address the app uses as a static final String, each made by concatenating
 * BASE_URL with a path. The addresses fall into four groups: fixed api/ operations, fixed ecomm/
 * operations, ecomm/ operations that end in "/" so that an id can follow, and files/ folders that
 * take a file name. Two Authorization header values sit beside the header name, ready to be sent
 * as they are. Because all of these are computed once, in the class's static initialiser, the
 * addresses cannot change while the process runs.
 */
package com.myproject.urbanfitapplication.utils;

/**
 * Addresses of the backend. Every address is built from one base, BASE_URL, which is read from the
 * system property "urbanfit.backend" and by default points at the backend on this machine.
 */
public class EndPoints {

    /**
     * Read once, when EndPoints is first loaded, and every address below is built from it in that
     * same step, so setting the property later changes nothing. The value must end with "/": the
     * paths below start without one, so a base of host:port without it would give
     * host:portapi/AddPayment. AppTestSupport.backend starts its server on the port that
     * URI.getPort reads from this URL.
     */
    public static final String BASE_URL = System.getProperty("urbanfit.backend", "http://127.0.0.1:8089/");

    /**
     * Only the header name; the two values below already include the "Bearer " prefix, so a caller
     * sets them unchanged, as AppTestSupport.post does with setRequestProperty.
     */
    public static final String Authorization = "Authorization";
    /**
     * AppTestSupport.register sends this value with its RegisterUser form.
     */
    public static final String Authorizationvalue_U = "Bearer urbanfit-user-api";
    public static final String Authorizationvalue_E = "Bearer urbanfit-ecomm-api";

    // Fitness and account services.
    public static final String AddPayment = BASE_URL + "api/AddPayment";
    /**
     * Each address in this group is BASE_URL followed by "api/" and the operation name, and none
     * ends with a slash, unlike the groups below that take an id.
     */
    public static final String AddSupportFeedback = BASE_URL + "api/AddSupportFeedback";
    public static final String AppointmentBooked = BASE_URL + "api/AppointmentBooked";
    public static final String Change_Pass = BASE_URL + "api/Change_Pass";
    public static final String CheckMobileNo = BASE_URL + "api/CheckMobileNo";
    public static final String Delete_cal_tracker = BASE_URL + "api/Delete_cal_tracker";
    public static final String Delete_workout_tracker = BASE_URL + "api/Delete_workout_tracker";
    public static final String FullECommMaster = BASE_URL + "api/FullECommMaster";
    public static final String GetPlanCoupon = BASE_URL + "api/GetPlanCoupon";
    public static final String GetProfileDetails = BASE_URL + "api/GetProfileDetails";
    public static final String GetPurchasePlanList = BASE_URL + "api/GetPurchasePlanList";
    public static final String Get_Blog_List = BASE_URL + "api/Get_Blog_List";
    public static final String Get_all_data_master = BASE_URL + "api/Get_all_data_master";
    public static final String Get_all_tracker_data = BASE_URL + "api/Get_all_tracker_data";
    public static final String Get_cal_tracker = BASE_URL + "api/Get_cal_tracker";
    public static final String Get_diet_plan = BASE_URL + "api/Get_diet_plan";
    public static final String Get_dietitian_message = BASE_URL + "api/Get_dietitian_message";
    public static final String Get_exercises_master = BASE_URL + "api/Get_exercises_master";
    public static final String Get_sleep_tracker = BASE_URL + "api/Get_sleep_tracker";
    public static final String Get_trainer_message = BASE_URL + "api/Get_trainer_message";
    public static final String Get_water_tracker = BASE_URL + "api/Get_water_tracker";
    public static final String Get_workout_plan = BASE_URL + "api/Get_workout_plan";
    public static final String Get_workout_tracker = BASE_URL + "api/Get_workout_tracker";
    public static final String Login_With_Pass = BASE_URL + "api/Login_With_Pass";
    public static final String LookUpRecordsList = BASE_URL + "api/LookUpRecordsList";
    public static final String Post_cal_tracker = BASE_URL + "api/Post_cal_tracker";
    public static final String Post_sleep_tracker = BASE_URL + "api/Post_sleep_tracker";
    public static final String Post_water_tracker = BASE_URL + "api/Post_water_tracker";
    public static final String Post_workout_tracker = BASE_URL + "api/Post_workout_tracker";
    /**
     * AppTestSupport.register posts its url-encoded form here, with fields such as MobileNumber,
     * Password, ActivityLevelId "1" and IsSocialMediaLogin "N"; a test user exists on the server
     * only after this call.
     */
    public static final String RegisterUser = BASE_URL + "api/RegisterUser";
    public static final String Send_dietitian_message = BASE_URL + "api/Send_dietitian_message";
    public static final String Send_trainer_message = BASE_URL + "api/Send_trainer_message";
    public static final String UpdateUserProfile = BASE_URL + "api/UpdateUserProfile";
    public static final String Validate_App = BASE_URL + "api/Validate_App";
    public static final String Validate_Mobile = BASE_URL + "api/Validate_Mobile";
    /**
     * Lower-case like the ecomm/ names, but still under api/: the string's path segment, not the
     * spelling of the constant, decides where a request goes.
     */
    public static final String notificationtrackeradd = BASE_URL + "api/notificationtrackeradd";

    // Shop, wallet and reminder services.
    public static final String addressmasteradd = BASE_URL + "ecomm/addressmasteradd";
    /**
     * Same pattern with the "ecomm/" segment; these too are used whole, with nothing appended.
     */
    public static final String addressmasterupdated = BASE_URL + "ecomm/addressmasterupdated";
    public static final String calremindermasteradd = BASE_URL + "ecomm/calremindermasteradd";
    public static final String calremindermastergetdetailByUserId = BASE_URL + "ecomm/calremindermastergetdetailByUserId";
    public static final String couponmasterfetch = BASE_URL + "ecomm/couponmasterfetch";
    public static final String deleteReminder = BASE_URL + "ecomm/deleteReminder";
    public static final String fetchwithstocknew = BASE_URL + "ecomm/fetchwithstocknew";
    public static final String fullreminderstatus = BASE_URL + "ecomm/fullreminderstatus";
    public static final String getallcityaddresstype = BASE_URL + "ecomm/getallcityaddresstype";
    public static final String getallcitymaster = BASE_URL + "ecomm/getallcitymaster";
    public static final String getallpincodemaster = BASE_URL + "ecomm/getallpincodemaster";
    public static final String getallstatemaster = BASE_URL + "ecomm/getallstatemaster";
    public static final String getcountrymaster = BASE_URL + "ecomm/getcountrymaster";
    public static final String ordermasteraddall = BASE_URL + "ecomm/ordermasteraddall";
    public static final String orderpaymenttrscadd = BASE_URL + "ecomm/orderpaymenttrscadd";
    public static final String saveforlateradd = BASE_URL + "ecomm/saveforlateradd";
    public static final String sleepremindermasteradd = BASE_URL + "ecomm/sleepremindermasteradd";
    public static final String sleepremindermastergetdetailByUserId = BASE_URL + "ecomm/sleepremindermastergetdetailByUserId";
    /**
     * Adding and updating a cart item use these fixed addresses, while deleting and reading use
     * the id-taking forms further down.
     */
    public static final String useritemcartadd = BASE_URL + "ecomm/useritemcartadd";
    public static final String useritemcartupdate = BASE_URL + "ecomm/useritemcartupdate";
    public static final String useritemsaveforlaterupdate = BASE_URL + "ecomm/useritemsaveforlaterupdate";
    public static final String userwishlistadd = BASE_URL + "ecomm/userwishlistadd";
    public static final String userwishlistdelete = BASE_URL + "ecomm/userwishlistdelete";
    public static final String walletadd = BASE_URL + "ecomm/walletadd";
    public static final String walletfetchbyuserid = BASE_URL + "ecomm/walletfetchbyuserid";
    public static final String waterremindermasteradd = BASE_URL + "ecomm/waterremindermasteradd";
    public static final String waterremindermastergetdetailByUserId = BASE_URL + "ecomm/waterremindermastergetdetailByUserId";
    public static final String workoutremindermasteradd = BASE_URL + "ecomm/workoutremindermasteradd";
    /**
     * Each reminder kind, whether calorie, sleep, water or workout, has its own add address and
     * its own by-user read address; deleteReminder above is shared.
     */
    public static final String workoutremindermastergetdetailByUserId = BASE_URL + "ecomm/workoutremindermastergetdetailByUserId";

    // The caller appends an id to these.
    public static final String addressmasterdelete = BASE_URL + "ecomm/addressmasterdelete/";
    /**
     * The trailing slash means the id is appended directly: with user id 42 this becomes BASE_URL
     * + "ecomm/getaddressmasterbyuserid/42". Appending "/42" instead would produce a double slash.
     */
    public static final String getaddressmasterbyuserid = BASE_URL + "ecomm/getaddressmasterbyuserid/";
    public static final String itemstockgetbyitemcode = BASE_URL + "ecomm/itemstockgetbyitemcode/";
    public static final String ordermastergetbyuserid = BASE_URL + "ecomm/ordermastergetbyuserid/";
    public static final String orderpaymenttrscgetdetailuserid = BASE_URL + "ecomm/orderpaymenttrscgetdetailuserid/";
    public static final String ordertrackingmastergetbyuserid = BASE_URL + "ecomm/ordertrackingmastergetbyuserid/";
    public static final String saveforlaterdelete = BASE_URL + "ecomm/saveforlaterdelete/";
    public static final String saveforlatergetdetail = BASE_URL + "ecomm/saveforlatergetdetail/";
    /**
     * Pairs with useritemcartadd and useritemcartupdate: the item to delete is named in the path,
     * not in a form body.
     */
    public static final String useritemcartdelete = BASE_URL + "ecomm/useritemcartdelete/";
    public static final String useritemcartgetdetail = BASE_URL + "ecomm/useritemcartgetdetail/";
    public static final String userwishlistgetdetail = BASE_URL + "ecomm/userwishlistgetdetail/";

    // Files and pages; the caller appends a file name or an id.
    public static final String AppImages = BASE_URL + "files/AppImages/";
    /**
     * Folders of files: a file name goes after the slash, so BlogTypeImages + "a.png" is BASE_URL
     * + "files/BlogTypeImages/a.png".
     */
    public static final String BlogTypeImages = BASE_URL + "files/BlogTypeImages/";
    public static final String ExercisesPreview = BASE_URL + "files/ExercisesPreview/";
    public static final String ExercisesVideo = BASE_URL + "files/ExercisesVideo/";
    public static final String FemaleExercises = BASE_URL + "files/FemaleExercises/";
    public static final String MaleExercises = BASE_URL + "files/MaleExercises/";
    /**
     * Small and full-size item images sit in two separate folders, so a file name must be appended
     * to the one that holds it.
     */
    public static final String ItemBASESmall_URL = BASE_URL + "files/ItemBASESmall_URL/";
    public static final String ItemBASE_URL = BASE_URL + "files/ItemBASE_URL/";
    public static final String NewBlogAllImages = BASE_URL + "files/NewBlogAllImages/";
    public static final String NewBlogImages = BASE_URL + "files/NewBlogImages/";
    public static final String ProfileImages = BASE_URL + "files/ProfileImages/";
    /**
     * Invoices for shop orders and for plans come from different folders; the caller appends the
     * name or id of the one it needs.
     */
    public static final String DownloadE_Comm_Invoice = BASE_URL + "files/DownloadE_Comm_Invoice/";
    public static final String Download_Plan_Invoice = BASE_URL + "files/Download_Plan_Invoice/";
    /**
     * The only files/ address that names a whole page rather than a folder; it is used as is, with
     * nothing appended.
     */
    public static final String TermsAndConditions = BASE_URL + "files/TermsAndConditions.html";
}
