/*
 * Holds, for each locally stored table, a pair of public static strings: the table's name and a
 * CREATE TABLE IF NOT EXISTS statement that builds it. The class has no methods and runs no SQL
 * itself, so its fields are plain data for whatever opens the database. Because each statement
 * carries IF NOT EXISTS, running it against a database that already has the table leaves the table
 * and its rows unchanged, and an edited column list never reaches tables created earlier. Each
 * table name is written twice, once in the name field and once inside the SQL literal, so the two
 * must be changed together.
 */
package com.myproject.urbanfitapplication.utils;

/**
 * The fields are static but not final, so assigning to one at runtime changes the name or
 * statement seen by every later reader.
 */
public class Tablecreation {

    public static String FaqMasterFetch="FaqMasterFetch";
    /**
     * No column here is declared a primary key or unique, as in most tables below, so inserting
     * the same row twice stores two copies unless the table is cleared before reloading.
     */
    public static String FaqMasterFetch_TB="CREATE TABLE IF NOT EXISTS FaqMasterFetch(id integer,faqtype VARCHAR,question VARCHAR,ans VARCHAR);";


    public static String CityMasterFetch="CityMasterFetch";
    /**
     * The statecode column is declared VARCHAR, while the id column it would match in
     * StatemasterFetch and the statecode column in PincodeMasterFetch are both integer.
     */
    public static String E_CityMasterFetch_TB="CREATE TABLE IF NOT EXISTS CityMasterFetch(id integer, countrycode integer, statecode VARCHAR , cityname VARCHAR ,status VARCHAR);";

    public static String WaterReminderDefault="WaterReminderDefault";
    /**
     * The table has no id column, so a row can only be picked out by its column values, for
     * example by day.
     */
    public static String WaterReminderDefault_TB="CREATE TABLE IF NOT EXISTS WaterReminderDefault(day VARCHAR,fromtime VARCHAR,totime VARCHAR,remind15 VARCHAR,remind60 VARCHAR);";

    public static String StatemasterFetch="StatemasterFetch";
    /**
     * The countrycode column is meant to match the integer id column of CountryMasterFetch, though
     * no foreign key enforces it.
     */
    public static String E_StatemasterFetch_TB="CREATE TABLE IF NOT EXISTS StatemasterFetch(id integer, countrycode integer, statename VARCHAR ,status VARCHAR);";

    public static String CountryMasterFetch="CountryMasterFetch";
    public static String E_CountryMasterFetch_TB="CREATE TABLE IF NOT EXISTS CountryMasterFetch(id integer, countryname VARCHAR ,status VARCHAR);";

    public static String AddressTypeFetch="AddressTypeFetch";
    public static String E_AddressTypeFetch_TB="CREATE TABLE IF NOT EXISTS AddressTypeFetch(id integer, addresstype VARCHAR ,status VARCHAR);";

    public static String Addressmastergetbyuserid="Addressmastergetbyuserid";
    /**
     * The addresstypeid column is VARCHAR while AddressTypeFetch keys on an integer id, and
     * pincode is integer here but VARCHAR in PincodeMasterFetch, so comparisons across these
     * tables mix declared types.
     */
    public static String E_Addressmastergetbyuserid_TB="CREATE TABLE IF NOT EXISTS Addressmastergetbyuserid(id integer,countryid integer, userid integer,name VARCHAR ,mobile VARCHAR,pincode integer,address1 VARCHAR,address2 VARCHAR,address3 VARCHAR,cityid integer,stateid integer,addresstypeid VARCHAR,creationdate VARCHAR,creationtime VARCHAR,modifydate VARCHAR,modifytime VARCHAR,stampid integer,stampuser VARCHAR);";

    /**
     * The field is named ItemMaster but holds the table name FoodMaster, which is also the name
     * written in the statement below.
     */
    public static String ItemMaster="FoodMaster";
    /**
     * Every nutrient column is declared double, while loaddate is stored as VARCHAR text.
     */
    public static String ItemMaster_TB="CREATE TABLE IF NOT EXISTS FoodMaster(itemcode integer,itemname VARCHAR,unit double, category VARCHAR,calories double,protein double,carbs double,fats double,fiber double,iron double,phosphorous double,calcium double,vitaminA double,vitaminC double,vitaminD double,vitaminE double,vitaminK double,vitaminB1 double,vitaminB2 double,vitaminB3 double,vitaminB5 double,vitaminB6 double,vitaminB7 double,vitaminB9 double,vitaminB12 double,itemval double,itemunit VARCHAR,itemurl VARCHAR,loaddate VARCHAR);";

    /**
     * The name field drops the New suffix that the real table name carries.
     */
    public static String ExercisesMainMaster="ExercisesMainMasterNew";
    public static String ExercisesMainMaster_TB="CREATE TABLE IF NOT EXISTS ExercisesMainMasterNew(id integer,name VARCHAR,loaddate VARCHAR);";

    /**
     * In this table name New is a prefix, while in most other names here it is a suffix, so names
     * cannot be derived from the field names by a single rule.
     */
    public static String SubExercisesMasterNew="NewSubExercisesMaster";
    /**
     * Target muscles are spread over ten fixed columns, targetmuscles through targetmuscles10, so
     * an exercise with more than ten needs a schema change; maincatid links a row to an id in
     * ExercisesMainMasterNew.
     */
    public static String SubExercisesMasterNew_TB="CREATE TABLE IF NOT EXISTS NewSubExercisesMaster(id integer,name VARCHAR,extype VARCHAR,maincatid integer,descr VARCHAR,videourl VARCHAR,difficulty VARCHAR,duration VARCHAR," +
            "targetmuscles VARCHAR,benefit1 VARCHAR,benefit2 VARCHAR,benefit3 VARCHAR,benefit4 VARCHAR,imageurl VARCHAR,targetmuscles2 VARCHAR,targetmuscles3 VARCHAR," +
            "targetmuscles4 VARCHAR,targetmuscles5 VARCHAR,targetmuscles6 VARCHAR,targetmuscles7 VARCHAR,targetmuscles8 VARCHAR,targetmuscles9 VARCHAR,targetmuscles10 VARCHAR,loaddate VARCHAR);";

    public static String ScheduleMaster="ScheduleMasterNew";
    /**
     * The schedulecode column is integer, matching the integer schedulecode in the diet and
     * workout plan tables but not the VARCHAR one in CalReminder.
     */
    public static String ScheduleMaster_TB="CREATE TABLE IF NOT EXISTS ScheduleMasterNew(schedulecode integer,schedulename VARCHAR,calories  double,schtype VARCHAR,loaddate VARCHAR);";

    public static String Get_DietitiaSMS="Get_DietitiaSMSNew";
    /**
     * The msgdate column is declared date while msgtime is VARCHAR, so the date and time of a
     * message live in columns of different types.
     */
    public static String Get_DietitiaSMS_TB="CREATE TABLE IF NOT EXISTS Get_DietitiaSMSNew(id integer,msg VARCHAR,readstatus VARCHAR,frommsg VARCHAR,msgtime VARCHAR,msgdate date,uploadstatus VARCHAR);";

    public static String Get_TrainerSMS="Get_TrainerSMSNew";
    /**
     * The column list is identical to the dietitian message table above, so a change to one layout
     * does not carry over to the other.
     */
    public static String Get_TrainerSMS_TB="CREATE TABLE IF NOT EXISTS Get_TrainerSMSNew(id integer,msg VARCHAR,readstatus VARCHAR,frommsg VARCHAR,msgtime VARCHAR,msgdate date,uploadstatus VARCHAR);";

    public static String DietPlanMaster="DietPlanMasterNew";
    /**
     * The columns through uploadstatus repeat caloriescounterNew one for one, and this table adds
     * userid and settimeval but declares no primary key, so trscid may repeat here.
     */
    public static String DietPlanMaster_TB="CREATE TABLE IF NOT EXISTS DietPlanMasterNew(trscid integer,schedulecode integer,itemcode  integer,trscdate date,unit double,category VARCHAR,calories double," +
            "itemval VARCHAR,itemname VARCHAR,itemunit VARCHAR,protein double,carbs double,fats double,fiber double,uploadstatus VARCHAR,userid VARCHAR,settimeval VARCHAR);";

    public static String WorkoutPlanMaster="WorkoutPlanMasterNew";
    /**
     * The woroutid, trscdate, setval, reps, timeval, timeunit and uploadstatus columns repeat
     * those of workoutcounterNew, which adds a primary key on id.
     */
    public static String WorkoutPlanMaster_TB="CREATE TABLE IF NOT EXISTS WorkoutPlanMasterNew(trscid integer,schedulecode integer,woroutid integer,woroutname VARCHAR,maincatid integer,extype VARCHAR," +
            "trscdate date,setval double,reps double,timeval double,timeunit VARCHAR,uploadstatus VARCHAR,userid VARCHAR,settimeval VARCHAR);";

    public static String BlogMaster="BlogMasterNew";
    /**
     * Columns prefixed PK_ and FK_ are ordinary columns by name only; no key or foreign key
     * constraint is declared in any of the blog tables.
     */
    public static String BlogMaster_TB="CREATE TABLE IF NOT EXISTS BlogMasterNew(PK_BlogId integer,FK_PersonId VARCHAR,Title VARCHAR, Description VARCHAR,Image VARCHAR,VideoURL VARCHAR," +
            "WebURL VARCHAR,IsActive VARCHAR,BlogType VARCHAR,loaddatadate VARCHAR);";

    public static String BlogComment="BlogCommentNew";
    /**
     * FK_BlogId is integer here and in the like and share tables, matching the integer PK_BlogId
     * of the blog table.
     */
    public static String BlogComment_TB="CREATE TABLE IF NOT EXISTS BlogCommentNew(PK_CommentId integer,FK_BlogId integer,FK_UrbanUserId integer,Comment VARCHAR,CommentDate VARCHAR,showval VARCHAR);";

    public static String BlogLike="BlogLikeNew";
    public static String BlogLike_TB="CREATE TABLE IF NOT EXISTS BlogLikeNew(PK_LikeId integer,FK_BlogId integer,FK_UrbanUserId integer,showval VARCHAR);";

    public static String BlogShare="BlogShareNew";
    public static String BlogShare_TB="CREATE TABLE IF NOT EXISTS BlogShareNew(PK_shareId integer,FK_BlogId integer,FK_UrbanUserId integer,showval VARCHAR);";

    public static String UserBlogImages="UserBlogImagesNew";
    /**
     * The blogid column is VARCHAR, unlike the integer FK_BlogId used by the comment, like and
     * share tables.
     */
    public static String UserBlogImages_TB="CREATE TABLE IF NOT EXISTS UserBlogImagesNew(id integer,blogid VARCHAR, BlogImage VARCHAR,IsActive VARCHAR);";

    public static String LookUpRecords="LookUpRecordsNew";
    /**
     * A generic lookup list: each row is a Name and Value pair tagged with a Type, so callers must
     * filter by Type to get one list.
     */
    public static String LookUpRecords_TB="CREATE TABLE IF NOT EXISTS LookUpRecordsNew(Id integer,Name VARCHAR, Value VARCHAR,Type VARCHAR);";

    public static String TrainerUserInfo="TrainerUserInfoNew";
    /**
     * FK_PersonId is declared integer while PK_PersonID is VARCHAR, so the two person id columns
     * hold different declared types.
     */
    public static String TrainerUserInfo_TB="CREATE TABLE IF NOT EXISTS TrainerUserInfoNew(FK_PersonId integer,DOB VARCHAR,Experience VARCHAR,Education VARCHAR,Description VARCHAR,PK_PersonID VARCHAR,FirstName VARCHAR," +
            "LastName VARCHAR,EmailID VARCHAR,MobileNumber VARCHAR,Password VARCHAR,ConfirmPassword VARCHAR,IsActive VARCHAR,ProfileImage VARCHAR,Salt VARCHAR,loaddatadate VARCHAR);";

    public static String DietitianUserInfo="DietitianUserInfoNew";
    /**
     * The column list is identical to the trainer table above, so changes must be applied to both
     * by hand.
     */
    public static String DietitianUserInfo_TB="CREATE TABLE IF NOT EXISTS DietitianUserInfoNew(FK_PersonId integer,DOB VARCHAR,Experience VARCHAR,Education VARCHAR,Description VARCHAR,PK_PersonID VARCHAR,FirstName VARCHAR," +
            "LastName VARCHAR,EmailID VARCHAR,MobileNumber VARCHAR,Password VARCHAR,ConfirmPassword VARCHAR,IsActive VARCHAR,ProfileImage VARCHAR,Salt VARCHAR,loaddatadate VARCHAR);";

    public static String PlanDescMaster="PlanDescMasterNew";
    /**
     * The planid column ties a description row to a plan; nothing in the schema checks that the
     * plan exists.
     */
    public static String PlanDescMaster_TB="CREATE TABLE IF NOT EXISTS PlanDescMasterNew(id integer,planid integer,descr VARCHAR, descr_url VARCHAR,descr_status VARCHAR,createddate VARCHAR,title VARCHAR);";

    public static String PlanCouponMasterNew="NewPlanCouponMaster";
    /**
     * Apart from planid and the case of couponvisible, this layout matches E_CouponMaster, which
     * holds coupons without a plan column.
     */
    public static String PlanCouponMasterNew_TB="CREATE TABLE IF NOT EXISTS NewPlanCouponMaster(id integer,planid integer,couponcode VARCHAR, descountpercentage VARCHAR,coupon_status VARCHAR,couponvisible VARCHAR);";

    public static String PlanMasterNew="NewPlanMaster";
    /**
     * Amounts and validity are double, while savepercentage and savepercentageamount are VARCHAR,
     * so only some price fields can be compared as numbers in SQL.
     */
    public static String PlanMasterNew_TB="CREATE TABLE IF NOT EXISTS NewPlanMaster(Id integer,PK_PurchasePlanId integer,planname VARCHAR, amount double,descountamount double,savepercentage VARCHAR," +
            "permonthamount double,planvalidity double,planstatus VARCHAR,createddate VARCHAR,savepercentageamount VARCHAR,plantype VARCHAR,plantypedesc VARCHAR);";

    public static String PlanPaymentTrsc="PlanPaymentTrscNew";
    /**
     * Amount and FK_PurchasePlanId are stored as VARCHAR here, unlike the double amounts and
     * integer PK_PurchasePlanId of NewPlanMaster.
     */
    public static String PlanPaymentTrsc_TB="CREATE TABLE IF NOT EXISTS PlanPaymentTrscNew(PK_TransactionId integer,Amount VARCHAR,FK_PurchasePlanId VARCHAR,Payment_Id VARCHAR,Payment_Type VARCHAR,Status VARCHAR," +
            "CreationDate VARCHAR,CreatedDate VARCHAR,planexpirydate VARCHAR,remainingdays VARCHAR,planstatus VARCHAR,plantype VARCHAR,planmember VARCHAR);";

    public static String AppSliderImages="AppSliderImagesNew";
    public static String AppSliderImages_TB="CREATE TABLE IF NOT EXISTS AppSliderImagesNew(id integer,type VARCHAR,imageurl  VARCHAR,loaddate VARCHAR);";

    public static String DietitiaBookedCall="DietitiaBookedCallNew";
    /**
     * trscdate is declared VARCHAR while trsctime is declared date, the reverse of what the column
     * names suggest.
     */
    public static String DietitiaBookedCall_TB="CREATE TABLE IF NOT EXISTS DietitiaBookedCallNew(id integer,fromtime VARCHAR,totime VARCHAR,trscdate VARCHAR,trsctime date,callstatus VARCHAR,uploadstatus VARCHAR);";

    public static String TrainerBookedCall="TrainerBookedCallNew";
    /**
     * The layout is identical to the dietitian booked-call table above.
     */
    public static String TrainerBookedCall_TB="CREATE TABLE IF NOT EXISTS TrainerBookedCallNew(id integer,fromtime VARCHAR,totime VARCHAR,trscdate VARCHAR,trsctime date,callstatus VARCHAR,uploadstatus VARCHAR);";

    public static String CalReminder="CalReminder";
    /**
     * schedulecode is VARCHAR here but integer in ScheduleMasterNew, so matching rows between the
     * two compares values of different declared types.
     */
    public static String CalReminder_TB="CREATE TABLE IF NOT EXISTS CalReminder(schedulecode VARCHAR,time VARCHAR,day VARCHAR);";

    public static String WalletTrsc="WalletTrsc";
    /**
     * Every column, including id and amount, is VARCHAR, so summing wallet amounts needs a
     * conversion from text.
     */
    public static String WalletTrsc_TB="CREATE TABLE IF NOT EXISTS WalletTrsc(id VARCHAR,userid VARCHAR,amount VARCHAR,type VARCHAR,paymentid VARCHAR,entrydate VARCHAR,entrytime VARCHAR);";

    public static String SleepReminder="SleepReminder";
    /**
     * Neither reminder table below has an id column; a row is known only by its timeslot or day
     * value.
     */
    public static String SleepReminder_TB="CREATE TABLE IF NOT EXISTS SleepReminder(timeslot VARCHAR,time VARCHAR);";

    public static String WorkoutReminder="WorkoutReminder";
    public static String WorkoutReminder_TB="CREATE TABLE IF NOT EXISTS WorkoutReminder(timeval VARCHAR,day VARCHAR);";

    public static String AppointmentSlot="AppointmentSlotNew";
    public static String AppointmentSlot_TB="CREATE TABLE IF NOT EXISTS AppointmentSlotNew(id integer,timeslot VARCHAR,slotstatus  VARCHAR,loaddate VARCHAR);";

    public static String ItemMasterFetchNew="ItemMasterFetchNew";
    /**
     * Each category level and product attribute is stored as an id plus its name, copied from the
     * master tables, so renaming a category leaves old names here until the rows are reloaded; the
     * long texts are declared TEXT and prices double.
     */
    public static String ItemMasterFetchNew_TB="CREATE TABLE IF NOT EXISTS ItemMasterFetchNew(id integer,maincatid integer, maincatname VARCHAR,subcatid1 integer, subcatname1 VARCHAR,subcatid2 integer," +
            "subcatname2 VARCHAR, itemtypeid integer,itemtypename VARCHAR,flavourid integer,flavourname VARCHAR,weightid integer, weightname VARCHAR,servingid integer,servingname VARCHAR," +
            "qtyid integer,qtyname VARCHAR,name VARCHAR ,itemimage VARCHAR,orderid integer,shortdescription TEXT,rate double,discountrate double,goldrate double,deliverystamp VARCHAR,features TEXT,longdescription TEXT,descriptiontitle TEXT," +
            "imageurl1 VARCHAR,imageurl2 VARCHAR,imageurl3 VARCHAR,  imageurl4 VARCHAR,imageurl5 VARCHAR,imageurl6 VARCHAR,imageurl7 VARCHAR," +
            "status VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampuserid integer,stampusername VARCHAR,stock integer,fullItemName VARCHAR);";

    public static String Sliderimage="Sliderimage";
    /**
     * The imageurl column is the only one in this class declared with the type name string rather
     * than VARCHAR.
     */
    public static String Sliderimage_TB="CREATE TABLE IF NOT EXISTS Sliderimage(id integer,stampuserid integer,imageurl string,type VARCHAR ,status VARCHAR,subtitle VARCHAR,title VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampusername VARCHAR);";

    public static String MainCategoryMaster="MainCategoryMaster";
    /**
     * sub1count is stored on the main category row, so it stays as loaded and is not recomputed
     * from SubCategoryMaster1.
     */
    public static String MainCategoryMaster_TB="CREATE TABLE IF NOT EXISTS MainCategoryMaster(id integer,name VARCHAR ,imageurl VARCHAR, orderid integer, status VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampuserid integer,stampusername VARCHAR,sub1count integer,loaddate VARCHAR);";

    public static String SubCategoryMaster1="SubCategoryMaster1";
    /**
     * maincatid points to MainCategoryMaster, and mainname keeps a copy of that category's name.
     */
    public static String SubCategoryMaster1_TB="CREATE TABLE IF NOT EXISTS SubCategoryMaster1(id integer,maincatid integer,name VARCHAR ,orderid integer,imageurl VARCHAR, status VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampuserid integer,stampusername VARCHAR,mainname VARCHAR,loaddate VARCHAR);";

    public static String PincodeMasterFetch="PincodeMasterFetch";
    /**
     * pincode is VARCHAR while countrycode, statecode and citycode are integer, and citycode is
     * meant to match CityMasterFetch ids.
     */
    public static String E_PincodeMasterFetch_TB="CREATE TABLE IF NOT EXISTS PincodeMasterFetch(id integer,countrycode integer, statecode integer,citycode integer, pincode VARCHAR ,status VARCHAR);";

    public static String SubCategoryMaster2="SubCategoryMaster2";
    /**
     * The second sub-category level carries both maincatid and subcatid1, plus copied names
     * sub1name and mainname, so a row can be shown without joining the two upper levels.
     */
    public static String SubCategoryMaster2_TB="CREATE TABLE IF NOT EXISTS SubCategoryMaster2(id integer,maincatid integer,subcatid1 integer, name VARCHAR ,orderid integer,imageurl VARCHAR,status VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampuserid integer,stampusername VARCHAR,sub1name VARCHAR,mainname VARCHAR,loaddate VARCHAR);";

    public static String E_ItemTypeFetch="E_ItemTypeFetch";
    /**
     * Item types have no category columns, so the same list applies to every category.
     */
    public static String E_ItemtypeFetch_TB="CREATE TABLE IF NOT EXISTS E_ItemTypeFetch(id integer, typename VARCHAR ,status VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampuserid integer,stampusername VARCHAR,loaddate VARCHAR);";

    public static String E_ItemFlavour="E_ItemFlavour";
    /**
     * Flavours are scoped by the three category ids maincatid, subcatid1 and subcatid2.
     */
    public static String E_ItemFlavour_TB="CREATE TABLE IF NOT EXISTS E_ItemFlavour(id integer,maincatid integer,subcatid1 integer,subcatid2 integer, name VARCHAR ,status VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampuserid integer,stampusername VARCHAR,loaddate VARCHAR);";

    public static String E_ItemWeightFetch="E_ItemWeightFetch";
    /**
     * Weights are scoped by the three category ids and also by flavourid, so the weight list
     * depends on the chosen flavour.
     */
    public static String E_ItemWeightFetch_TB="CREATE TABLE IF NOT EXISTS E_ItemWeightFetch(id integer,maincatid integer,subcatid1 integer,subcatid2 integer, flavourid integer,weight VARCHAR ,status VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampuserid integer,stampusername VARCHAR,loaddate VARCHAR);";

    public static String E_ItemServingperBoxFetch="E_ItemServingperBoxFetch";
    /**
     * Serving-per-box entries, like item types, carry no category columns.
     */
    public static String E_ItemServingperBoxFetch_TB="CREATE TABLE IF NOT EXISTS E_ItemServingperBoxFetch(id integer, name VARCHAR ,status VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampuserid integer,stampusername VARCHAR,loaddate VARCHAR);";

    public static String E_ItemqtyFetch="E_ItemqtyFetch";
    /**
     * Quantities are scoped by the same three category ids as flavours, with qty held as VARCHAR.
     */
    public static String E_ItemqtyFetch_TB="CREATE TABLE IF NOT EXISTS E_ItemqtyFetch(id integer,maincatid integer,subcatid1 integer,subcatid2 integer, qty VARCHAR ,status VARCHAR,creationdate VARCHAR,creationtime VARCHAR,stampuserid integer,stampusername VARCHAR,loaddate VARCHAR);";

    public static String E_UserSettingNew="E_UserSettingNew";
    /**
     * Two columns only, with no key, so a second insert adds a second settings row instead of
     * replacing the first.
     */
    public static String E_UserSettingNew_TB="CREATE TABLE IF NOT EXISTS E_UserSettingNew(pincode VARCHAR,addessid VARCHAR);";

    public static String UserInfo="UserInfoNew";
    /**
     * All columns are VARCHAR, including Age, Height, Weight and BMI, so numeric comparisons on
     * them need a conversion from text.
     */
    public static String UserInfo_TB="CREATE TABLE IF NOT EXISTS UserInfoNew(PK_UrbanUserId VARCHAR ,Name VARCHAR,EmailID VARCHAR,MobileNumber VARCHAR,ProfileImage VARCHAR,Password VARCHAR,Salt VARCHAR,ProfileUpload VARCHAR," +
            "DOB VARCHAR,Age VARCHAR,Gender VARCHAR,Height VARCHAR,Weight VARCHAR,TargetHeight VARCHAR,TargetWeight VARCHAR,BodyFat VARCHAR,ActivityLevel VARCHAR,BMI VARCHAR,Goal VARCHAR,Foodpreference VARCHAR,FitnessLevel VARCHAR," +
            "FitnessPlan VARCHAR,PlanExpiry VARCHAR,DeviceType VARCHAR,DeviceId VARCHAR,IsActive VARCHAR,IP_Address VARCHAR,CreatedBy VARCHAR,CreationDate VARCHAR,ModifiedBy VARCHAR,ModificationDate VARCHAR,ActivityLevelId VARCHAR," +
            "FoodpreferenceId VARCHAR,FitnessLevelId VARCHAR,FK_PurchasePlanId VARCHAR,NutritionistPhoneNumber VARCHAR,AllowNotification VARCHAR,IsPaid VARCHAR,FitnessTrainerMobile VARCHAR,logindate VARCHAR,IsSocialMediaLogin VARCHAR,GoogleId VARCHAR,FacebookId VARCHAR,PlainPassword VARCHAR);";

    public static String UserCalVal="UserCalValNew";
    /**
     * PK_UrbanUserId and Calories are both VARCHAR, and no key stops several rows for one user.
     */
    public static String UserCalVal_TB="CREATE TABLE IF NOT EXISTS UserCalValNew(PK_UrbanUserId VARCHAR ,Calories VARCHAR);";

    public static String updatevaluedata="updatevaluedataNew";
    /**
     * A status value with the date it was set; the table has no key, so each insert adds another
     * row.
     */
    public static String updatevaluedata_TB="CREATE TABLE IF NOT EXISTS updatevaluedataNew(statusval VARCHAR,updatedate VARCHAR);";

    public static String OrderMasterGetByUserId="OrderMasterGetByUserId";
    /**
     * Each order row names one itemcode with its qty and every attribute id, so an order with
     * several items takes several rows; modifytime is integer while ordertime is VARCHAR.
     */
    public static String E_OrderMasterGetByUserId_TB="CREATE TABLE IF NOT EXISTS OrderMasterGetByUserId(id integer,itemcode integer, catid integer,subcat1 integer ,subcat2 integer,flavourid integer,itemtypeid integer," +
            "servingid integer,qtyid integer,weightid integer,qty integer,userid integer,addressid integer,orderdate VARCHAR,ordertime VARCHAR,modifydate VARCHAR,modifytime integer,status VARCHAR,stampuser VARCHAR," +
            "stampid integer);";

    public static String OrderTrackingMastergetById="OrderTrackingMastergetById";
    /**
     * Each tracking stage is a pair of a status column and its date column, all VARCHAR, tied to
     * an order by orderid.
     */
    public static String E_OrderTrackingMastergetById_TB="CREATE TABLE IF NOT EXISTS OrderTrackingMastergetById(id integer,orderid integer, userid integer,approved VARCHAR ,approveddate VARCHAR,packaged VARCHAR,packageddate VARCHAR," +
            "readyfordispatch VARCHAR,readyfordispatchdate VARCHAR,delivered VARCHAR,delivereddate VARCHAR,entrydate VARCHAR,entrytime VARCHAR,stampuserid integer,stampusername VARCHAR);";

    public static String OrderPaymentTrscgetDetailUserId="OrderPaymentTrscgetDetailUserId";
    /**
     * amount is declared integer here, unlike the VARCHAR and double amounts in the plan payment
     * and wallet tables.
     */
    public static String E_OrderPaymentTrscgetDetailUserId_TB="CREATE TABLE IF NOT EXISTS OrderPaymentTrscgetDetailUserId(id integer,userid integer, orderid integer,amount integer ,paymentid VARCHAR," +
            "paymode VARCHAR,stampdate VARCHAR,stamptime VARCHAR);";

    public static String UserWishListgetDetail="UserWishListgetDetail";
    /**
     * A wish-list row links userid to itemcode with a qty; no unique constraint stops the same
     * item being listed twice for a user.
     */
    public static String E_UserWishListgetDetail_TB="CREATE TABLE IF NOT EXISTS UserWishListgetDetail(id integer,userid integer, itemcode integer,qty integer ,stampdate VARCHAR,stamptime VARCHAR);";

    public static String E_CouponMaster="E_CouponMaster";
    public static String E_CouponMaster_TB="CREATE TABLE IF NOT EXISTS E_CouponMaster(id integer,couponcode VARCHAR,descountpercentage VARCHAR,coupon_status VARCHAR,CouponVisible VARCHAR);";

    public static String callslotmaster="callslotmasterNew";
    /**
     * typeval is kept with each slot row, so one table can hold slots of more than one kind.
     */
    public static String callslotmaster_TB="CREATE TABLE IF NOT EXISTS callslotmasterNew(id integer,slotid integer,fromtime VARCHAR,totime VARCHAR,slotstatus VARCHAR,typeval VARCHAR,trscdate VARCHAR);";

    public static String caloriescounter="caloriescounterNew";
    /**
     * This table and the three counter tables below are the only ones declaring a primary key, so
     * inserting a second row with the same trscid is rejected.
     */
    public static String caloriescounter_TB="CREATE TABLE IF NOT EXISTS caloriescounterNew(trscid integer primary key,schedulecode integer,itemcode  integer,trscdate date,unit double,category VARCHAR,calories double," +
            "itemval VARCHAR,itemname VARCHAR,itemunit VARCHAR,protein double,carbs double,fats double,fiber double,uploadstatus VARCHAR);";

    public static String sleepcounter="sleepcounterNew";
    /**
     * id is the primary key; sleeptime and wakeuptime are VARCHAR, so durations must be computed
     * in code.
     */
    public static String sleepcounter_TB="CREATE TABLE IF NOT EXISTS sleepcounterNew(id integer primary key,trscdate date,sleeptime VARCHAR,wakeuptime VARCHAR,uploadstatus VARCHAR);";

    public static String watercounter="watercounterNew";
    /**
     * waterglass is an integer count, one row per id, with trscdate marking the day.
     */
    public static String watercounter_TB="CREATE TABLE IF NOT EXISTS watercounterNew(id integer primary key,trscdate date,waterglass integer, uploadstatus VARCHAR);";

    public static String workoutcounter="workoutcounterNew";
    /**
     * id is the primary key, and woroutid, setval, reps, timeval and timeunit match the columns of
     * WorkoutPlanMasterNew.
     */
    public static String workoutcounter_TB="CREATE TABLE IF NOT EXISTS workoutcounterNew(id integer primary key,woroutid integer,trscdate date,setval double,reps double,timeval double,timeunit VARCHAR,uploadstatus VARCHAR);";

}
