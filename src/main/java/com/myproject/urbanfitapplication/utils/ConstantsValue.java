/*
 * Holds process-wide state in public static fields with no accessors or locking, so any class
 * reads and writes them directly and the last write wins. Only the two finals are fixed: one names
 * the local database and one names a JSON key. All the other fields can be changed and last only
 * as long as the process, after which they return to the initial values shown. They are grouped as
 * the user record, the dietitian record, the trainer record and values passed from screen to
 * screen.
 */
package com.myproject.urbanfitapplication.utils;

/**
 * App-wide values shared between screens. Nearly all are Strings that start empty and are
 * filled from the server, the local database or the screen that opens the next one.
 */
public class ConstantsValue {

    // Name of the local SQLite database (MainActivity also imports and exports it as DBanme + ".db").
    public static final String DBanme = "UrbanFit";
    // Key of the status code in the server's JSON answers.
    public static final String TAG_SUCCESS = "success";

    /**
     * Every String here starts as "" rather than null, so callers can compare with equals or
     * isEmpty before anything has been filled.
     */
    public static String versionNo = "";
    /**
     * The only String that starts non-empty; it matches the DeviceType value "Android" sent with
     * the registration form.
     */
    public static String DEVICETYPE = "Android";
    public static String DeviceId = "";
    public static String TodayDate = "";
    public static String CallTrscDate = "";
    /**
     * An int, unlike the rest, so it can go straight to a count such as
     * Converter.convertLayoutToImage's, which prints it with String.valueOf.
     */
    public static int CartCount = 0;
    /**
     * A primitive false until set; it cannot be null like the String fields.
     */
    public static boolean IS_GoldUser = false;

    // Logged-in user, in the column order of UserInfoNew.
    public static String PK_UrbanUserId = "";
    public static String Name = "";
    public static String EmailID = "";
    public static String MobileNumber = "";
    public static String ProfileImage = "";
    public static String Password = "";
    public static String Salt = "";
    public static String ProfileUpload = "";
    public static String DOB = "";
    /**
     * Body measures are kept as text, as the registration form sends them (Age "30", Height "5.5",
     * Weight "60"), so any arithmetic must parse them first.
     */
    public static String Age = "";
    public static String Gender = "";
    public static String Height = "";
    public static String Weight = "";
    public static String TargetHeight = "";
    public static String TargetWeight = "";
    public static String BodyFat = "";
    public static String ActivityLevel = "";
    public static String BMI = "";
    public static String Goal = "";
    public static String Foodpreference = "";
    public static String FitnessLevel = "";
    public static String IsActive = "";
    public static String IP_Address = "";
    public static String CreatedBy = "";
    public static String CreationDate = "";
    public static String ModifiedBy = "";
    public static String ModificationDate = "";
    /**
     * Ids sit beside the matching names; registration sends ActivityLevelId, for example "1",
     * rather than the level's name.
     */
    public static String ActivityLevelId = "";
    public static String FoodpreferenceId = "";
    public static String FitnessLevelId = "";
    // "0" means no purchased plan.
    public static String FK_PurchasePlanId = "0";
    public static String NutritionistPhoneNumber = "";
    public static String AllowNotification = "";
    public static String IsPaid = "";
    public static String FitnessTrainerMobile = "";
    public static String logindate = "";
    /**
     * A password login registers with "N" here and empty GoogleId and FacebookId.
     */
    public static String IsSocialMediaLogin = "";
    public static String GoogleId = "";
    public static String FacebookId = "";
    public static String PlainPassword = "";
    // Daily calorie target.
    public static String Calories = "";

    // Dietitian, in the column order of DietitianUserInfoNew.
    public static String DI_FK_PersonId = "";
    public static String DI_DOB = "";
    public static String DI_Experience = "";
    public static String DI_Education = "";
    public static String DI_Description = "";
    /**
     * Both DI_FK_PersonId and DI_PK_PersonID exist, as in the column order; they are separate
     * fields and need not hold the same value.
     */
    public static String DI_PK_PersonID = "";
    public static String DI_FirstName = "";
    public static String DI_LastName = "";
    public static String DI_EmailID = "";
    public static String DI_MobileNumber = "";
    public static String DI_Password = "";
    public static String DI_ConfirmPassword = "";
    public static String DI_IsActive = "";
    public static String DI_ProfileImage = "";
    public static String DI_Salt = "";
    public static String DI_loadDate = "";

    // Trainer, in the column order of TrainerUserInfoNew.
    public static String TI_FK_PersonId = "";
    public static String TI_DOB = "";
    public static String TI_Experience = "";
    public static String TI_Education = "";
    public static String TI_Description = "";
    /**
     * Same pair of person ids as in the dietitian group, kept separately for the trainer.
     */
    public static String TI_PK_PersonID = "";
    public static String TI_FirstName = "";
    public static String TI_LastName = "";
    public static String TI_EmailID = "";
    public static String TI_MobileNumber = "";
    public static String TI_Password = "";
    public static String TI_ConfirmPassword = "";
    public static String TI_IsActive = "";
    public static String TI_ProfileImage = "";
    public static String TI_Salt = "";
    public static String TI_loadDate = "";

    // Selections handed from one screen to the next.
    public static String MainCatID = "";
    /**
     * These hold only the latest selection; opening a second screen overwrites what the first one
     * stored.
     */
    public static String SubCatID1 = "";
    public static String CurrItemCode = "";
    public static String CurrItemName = "";
    public static String AdressClickAction = "";
    public static String PlanType = "";
    public static String BlogId = "";
    public static String Web_Url = "";
    public static String ShowPriView = "";
    public static String ScheduleCode = "";
    public static String ScheduleName = "";
    public static String ItemCode = "";
    public static String ItemName = "";
    public static String trscid = "";
    public static String unit = "";
    public static String MainExercisecode = "";
    public static String MainExercisename = "";
    public static String Exercisecode = "";
    public static String Exercisename = "";
}
