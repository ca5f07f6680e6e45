/*
 * Reads and writes the app's SQLite database held in Splash0.db. It creates the local tables,
 * copies the stored user, dietitian and trainer rows into static fields of ConstantsValue, clears
 * or drops tables by name, and turns e-shop ids into display text. GetAllMaster fills the profile
 * fields in a fixed order, and GetUserInfo can call CreateTable itself when a read fails with a
 * row-read error. LoadItemMaster1 fills the shared static Shop.itemMasterModel from one stocked
 * item row and then opens ProductDiscription. All methods expect Splash0.db to be open already,
 * and none of them opens or closes it.
 */
package com.myproject.urbanfitapplication.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.myproject.urbanfitapplication.e_kart.ProductDiscription;
import com.myproject.urbanfitapplication.e_kart.Shop;
import com.myproject.urbanfitapplication.e_kart.model.ItemMasterModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;

import java.util.Objects;

/**
 * Holds only static methods and no fields; the state it writes lives in ConstantsValue and
 * Shop.itemMasterModel.
 */
public class SQLOperation {

    /**
     * Runs the user read first, so when GetUserInfo falls back to CreateTable, that happens before
     * the dietitian and trainer queries. Those two have no catch, so an error from the dietitian
     * read reaches the caller and the trainer read is skipped.
     */
    public static void GetAllMaster() {
        SQLOperation.GetUserInfo();
        SQLOperation.GetDietitianUserInfo();
        SQLOperation.GetTrainerUserInfo();
    }

    /**
     * Runs the table DDL strings from Tablecreation in the listed order. All statements share one
     * try block, so the first one that throws stops the rest. The method only prints the stack
     * trace, so the caller gets no sign of which tables were created.
     */
    public static void CreateTable() {
        try {

            Splash0.db.execSQL(Tablecreation.UserInfo_TB);
            Splash0.db.execSQL(Tablecreation.PlanPaymentTrsc_TB);
            Splash0.db.execSQL(Tablecreation.UserCalVal_TB);
            Splash0.db.execSQL(Tablecreation.LookUpRecords_TB);
            Splash0.db.execSQL(Tablecreation.updatevaluedata_TB);
            Splash0.db.execSQL(Tablecreation.DietitianUserInfo_TB);
            Splash0.db.execSQL(Tablecreation.TrainerUserInfo_TB);

            Splash0.db.execSQL(Tablecreation.SubExercisesMasterNew_TB);
            Splash0.db.execSQL(Tablecreation.ExercisesMainMaster_TB);
            Splash0.db.execSQL(Tablecreation.ItemMaster_TB);
            Splash0.db.execSQL(Tablecreation.ScheduleMaster_TB);
            Splash0.db.execSQL(Tablecreation.AppointmentSlot_TB);
            Splash0.db.execSQL(Tablecreation.AppSliderImages_TB);
            Splash0.db.execSQL(Tablecreation.PlanMasterNew_TB);
            Splash0.db.execSQL(Tablecreation.PlanDescMaster_TB);
            Splash0.db.execSQL(Tablecreation.PlanCouponMasterNew_TB);
            Splash0.db.execSQL(Tablecreation.BlogMaster_TB);
            Splash0.db.execSQL(Tablecreation.BlogLike_TB);
            Splash0.db.execSQL(Tablecreation.BlogShare_TB);
            Splash0.db.execSQL(Tablecreation.BlogComment_TB);


            Splash0.db.execSQL(Tablecreation.watercounter_TB);
            Splash0.db.execSQL(Tablecreation.sleepcounter_TB);
            Splash0.db.execSQL(Tablecreation.workoutcounter_TB);
            Splash0.db.execSQL(Tablecreation.caloriescounter_TB);

            Splash0.db.execSQL(Tablecreation.Get_DietitiaSMS_TB);
            Splash0.db.execSQL(Tablecreation.Get_TrainerSMS_TB);

            Splash0.db.execSQL(Tablecreation.callslotmaster_TB);
            Splash0.db.execSQL(Tablecreation.DietitiaBookedCall_TB);
            Splash0.db.execSQL(Tablecreation.TrainerBookedCall_TB);

            Splash0.db.execSQL(Tablecreation.DietPlanMaster_TB);
            Splash0.db.execSQL(Tablecreation.WorkoutPlanMaster_TB);
            Splash0.db.execSQL(Tablecreation.Sliderimage_TB);

            Splash0.db.execSQL(Tablecreation.MainCategoryMaster_TB);
            Splash0.db.execSQL(Tablecreation.E_UserSettingNew_TB);
            Splash0.db.execSQL(Tablecreation.SubCategoryMaster1_TB);
            Splash0.db.execSQL(Tablecreation.SubCategoryMaster2_TB);
            Splash0.db.execSQL(Tablecreation.E_ItemtypeFetch_TB);
            Splash0.db.execSQL(Tablecreation.E_ItemFlavour_TB);
            Splash0.db.execSQL(Tablecreation.E_ItemWeightFetch_TB);
            Splash0.db.execSQL(Tablecreation.E_ItemServingperBoxFetch_TB);
            Splash0.db.execSQL(Tablecreation.E_ItemqtyFetch_TB);
            Splash0.db.execSQL(Tablecreation.ItemMasterFetchNew_TB);
            Splash0.db.execSQL(Tablecreation.E_CountryMasterFetch_TB);
            Splash0.db.execSQL(Tablecreation.E_StatemasterFetch_TB);
            Splash0.db.execSQL(Tablecreation.E_CityMasterFetch_TB);
            Splash0.db.execSQL(Tablecreation.E_AddressTypeFetch_TB);
            Splash0.db.execSQL(Tablecreation.E_PincodeMasterFetch_TB);

            Splash0.db.execSQL(Tablecreation.E_Addressmastergetbyuserid_TB);
            Splash0.db.execSQL(Tablecreation.E_OrderMasterGetByUserId_TB);
            Splash0.db.execSQL(Tablecreation.E_OrderTrackingMastergetById_TB);
            Splash0.db.execSQL(Tablecreation.E_OrderPaymentTrscgetDetailUserId_TB);
            Splash0.db.execSQL(Tablecreation.E_UserWishListgetDetail_TB);

            Splash0.db.execSQL(Tablecreation.UserBlogImages_TB);


            Splash0.db.execSQL(Tablecreation.CalReminder_TB);
            Splash0.db.execSQL(Tablecreation.WorkoutReminder_TB);
            Splash0.db.execSQL(Tablecreation.SleepReminder_TB);
            Splash0.db.execSQL(Tablecreation.WaterReminderDefault_TB);
            Splash0.db.execSQL(Tablecreation.WalletTrsc_TB);

            Splash0.db.execSQL(Tablecreation.FaqMasterFetch_TB);
            Splash0.db.execSQL(Tablecreation.E_CouponMaster_TB);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored user into ConstantsValue. The loop assigns on every row, so with several
     * rows the last one wins, and with none the fields keep their earlier values. Exceptions are
     * printed and not rethrown, and the finally block closes both cursors on every path, including
     * the early returns.
     */
    private static void GetUserInfo() {
        Cursor c = null, cc = null;
        try {
            c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.UserInfo, null);
            while (c.moveToNext()) {
                // replace removes every occurrence of the four letters null, so a column saved as
                // the text null becomes an empty string. The indexes are positional, so the
                // UserInfo column order must match these numbers.
                ConstantsValue.PK_UrbanUserId = c.getString(0).replace("null", "");
                ConstantsValue.Name = c.getString(1).replace("null", "");
                ConstantsValue.EmailID = c.getString(2).replace("null", "");
                ConstantsValue.MobileNumber = c.getString(3).replace("null", "");
                ConstantsValue.ProfileImage = c.getString(4).replace("null", "");
                ConstantsValue.Password = c.getString(5).replace("null", "");
                ConstantsValue.Salt = c.getString(6).replace("null", "");
                ConstantsValue.ProfileUpload = c.getString(7).replace("null", "");
                ConstantsValue.DOB = c.getString(8).replace("null", "");
                ConstantsValue.Age = c.getString(9).replace("null", "");
                ConstantsValue.Gender = c.getString(10).replace("null", "");
                ConstantsValue.Height = c.getString(11).replace("null", "");
                ConstantsValue.Weight = c.getString(12).replace("null", "");
                ConstantsValue.TargetHeight = c.getString(13).replace("null", "");
                ConstantsValue.TargetWeight = c.getString(14).replace("null", "");
                ConstantsValue.BodyFat = c.getString(15).replace("null", "");
                ConstantsValue.ActivityLevel = c.getString(16).replace("null", "");//Activity level--->value
                ConstantsValue.BMI = c.getString(17).replace("null", "");
                ConstantsValue.Goal = c.getString(18).replace("null", "");
                ConstantsValue.Foodpreference = c.getString(19).replace("null", "");//Food Preferences================================>value
                ConstantsValue.FitnessLevel = c.getString(20).replace("null", "");//fitness---->value;
                // Columns 21 to 24 are not read; the index jumps straight to 25.
                ConstantsValue.IsActive = c.getString(25).replace("null", "");
                ConstantsValue.IP_Address = c.getString(26).replace("null", "");
                ConstantsValue.CreatedBy = c.getString(27).replace("null", "");
                ConstantsValue.CreationDate = c.getString(28).replace("null", "");
                ConstantsValue.ModifiedBy = c.getString(29).replace("null", "");
                ConstantsValue.ModificationDate = c.getString(30).replace("null", "");
                ConstantsValue.ActivityLevelId = c.getString(31).replace("null", "");//Activity level---->ID
                ConstantsValue.FoodpreferenceId = c.getString(32).replace("null", "");//Food Preferences========================>ID
                ConstantsValue.FitnessLevelId = c.getString(33).replace("null", "");//fitness---->Id
                // Column 34 is not read.
                ConstantsValue.NutritionistPhoneNumber = c.getString(35).replace("null", "");
                ConstantsValue.AllowNotification = c.getString(36).replace("null", "");
                ConstantsValue.IsPaid = c.getString(37).replace("null", "");
                ConstantsValue.FitnessTrainerMobile = c.getString(38).replace("null", "");
                ConstantsValue.logindate = c.getString(39).replace("null", "");
                ConstantsValue.IsSocialMediaLogin = c.getString(40).replace("null", "");
                ConstantsValue.GoogleId = c.getString(41).replace("null", "");
                ConstantsValue.FacebookId = c.getString(42).replace("null", "");
                ConstantsValue.PlainPassword = c.getString(43).replace("null", "");
            }

            // Only the Calories column is read, and with several rows the last row's value is
            // kept.
            cc = Splash0.db.rawQuery("SELECT Calories FROM " + Tablecreation.UserCalVal, null);
            {
                while (cc.moveToNext()) {
                    ConstantsValue.Calories = cc.getString(0).replace("null", "");
                }
            }

            // The cursor is closed without being read. rawQuery compiles the statement when it is
            // called, so a missing table or column still throws here and lands in the catch block
            // below.
            Splash0.db.rawQuery("SELECT plantypedesc FROM " + Tablecreation.PlanMasterNew, null).close();

        } catch (Exception e) {
            e.printStackTrace();
            // Only an error whose message contains this phrase triggers CreateTable. Any other
            // error returns with whatever fields were set before it. Objects.requireNonNull throws
            // if the exception has no message.
            if (Objects.requireNonNull(e.getMessage()).contains("Couldn't read row 0")) {

                SQLOperation.CreateTable();
                return;
            } else {
                return;
            }
        } finally {
            if (c != null) c.close();
            if (cc != null) cc.close();
        }
    }

    /**
     * Copies the dietitian row into the DI_ fields of ConstantsValue, and the last row wins when
     * there are several. There is no try block, so an error from the query or from a getString
     * call goes to the caller.
     */
    private static void GetDietitianUserInfo() {
        Cursor c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.DietitianUserInfo, null);
        while (c.moveToNext()) {
            ConstantsValue.DI_FK_PersonId = c.getString(0).replace("null", "");
            ConstantsValue.DI_DOB = c.getString(1).replace("null", "");
            ConstantsValue.DI_Experience = c.getString(2).replace("null", "");
            ConstantsValue.DI_Education = c.getString(3).replace("null", "");
            ConstantsValue.DI_Description = c.getString(4).replace("null", "");
            ConstantsValue.DI_PK_PersonID = c.getString(5).replace("null", "");
            ConstantsValue.DI_FirstName = c.getString(6).replace("null", "");
            ConstantsValue.DI_LastName = c.getString(7).replace("null", "");
            ConstantsValue.DI_EmailID = c.getString(8).replace("null", "");
            ConstantsValue.DI_MobileNumber = c.getString(9).replace("null", "");
            ConstantsValue.DI_Password = c.getString(10).replace("null", "");
            ConstantsValue.DI_ConfirmPassword = c.getString(11).replace("null", "");
            ConstantsValue.DI_IsActive = c.getString(12).replace("null", "");
            // The stored image value is appended to the EndPoints.ProfileImages prefix, so an
            // empty column leaves just the prefix.
            ConstantsValue.DI_ProfileImage = EndPoints.ProfileImages + c.getString(13).replace("null", "");
            ConstantsValue.DI_Salt = c.getString(14).replace("null", "");
            ConstantsValue.DI_loadDate = c.getString(15).replace("null", "");
        }
        c.close();
    }

    /**
     * Uses the same column layout and handling as GetDietitianUserInfo, written to the TI_ fields
     * instead.
     */
    private static void GetTrainerUserInfo() {
        Cursor c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.TrainerUserInfo, null);
        while (c.moveToNext()) {
            ConstantsValue.TI_FK_PersonId = c.getString(0).replace("null", "");
            ConstantsValue.TI_DOB = c.getString(1).replace("null", "");
            ConstantsValue.TI_Experience = c.getString(2).replace("null", "");
            ConstantsValue.TI_Education = c.getString(3).replace("null", "");
            ConstantsValue.TI_Description = c.getString(4).replace("null", "");
            ConstantsValue.TI_PK_PersonID = c.getString(5).replace("null", "");
            ConstantsValue.TI_FirstName = c.getString(6).replace("null", "");
            ConstantsValue.TI_LastName = c.getString(7).replace("null", "");
            ConstantsValue.TI_EmailID = c.getString(8).replace("null", "");
            ConstantsValue.TI_MobileNumber = c.getString(9).replace("null", "");
            ConstantsValue.TI_Password = c.getString(10).replace("null", "");
            ConstantsValue.TI_ConfirmPassword = c.getString(11).replace("null", "");
            ConstantsValue.TI_IsActive = c.getString(12).replace("null", "");
            ConstantsValue.TI_ProfileImage = EndPoints.ProfileImages + c.getString(13).replace("null", "");
            ConstantsValue.TI_Salt = c.getString(14).replace("null", "");
            ConstantsValue.TI_loadDate = c.getString(15).replace("null", "");
        }
        c.close();
    }

    /**
     * rawQuery only prepares the statement. Stepping the cursor with moveToNext makes SQLite run
     * the DELETE, and the loop body is empty because a DELETE returns no rows. TableName is pasted
     * in as SQL text, so it must be an exact table name.
     */
    public static void DeleteTable(String TableName) {
        Cursor rs1 = Splash0.db.rawQuery("DELETE FROM " + TableName, null);
        while (rs1.moveToNext()) {
        }
        rs1.close();
    }

    /**
     * Uses the same pattern as DeleteTable: the empty moveToNext loop makes the DROP run. Dropping
     * a table that does not exist makes SQLite fail the statement, and the exception reaches the
     * caller.
     */
    public static void DropTable(String TableName) {
        Cursor rs1 = Splash0.db.rawQuery("Drop table " + TableName, null);
        while (rs1.moveToNext()) {
        }
        rs1.close();
    }


    /**
     * Looks up item ItemId in ItemMasterFetchNew, skipping rows whose stock column is the text 0,
     * and fills a fresh Shop.itemMasterModel. The model is replaced before the loop, so when no
     * row matches, the shared model is empty and no activity starts. Each matching row overwrites
     * the same model and starts ProductDiscription once.
     */
    public static void LoadItemMaster1(String ItemId, Activity activity) {

        // String.valueOf on a String returns it unchanged, or the text null when ItemId is null.
        Cursor rs1 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE id=? AND stock!='0'", new String[]{String.valueOf(ItemId)});
        Shop.itemMasterModel = new ItemMasterModel();
        while (rs1.moveToNext()) {

            String id = rs1.getString(0);
            String maincatid = rs1.getString(1);
            String maincatname = rs1.getString(2);
            String subcatid1 = rs1.getString(3);
            String subcat1name = rs1.getString(4);
            String subcatid2 = rs1.getString(5);
            String subcat2name = rs1.getString(6);
            String itemtypeid = rs1.getString(7);
            String itemtypename = rs1.getString(8);
            String flavourid = rs1.getString(9);
            String flavourname = rs1.getString(10);
            String weightid = rs1.getString(11);
            String weightname = rs1.getString(12);
            String servingid = rs1.getString(13);
            String servingname = rs1.getString(14);
            String qtyid = rs1.getString(15);
            String qtyname = rs1.getString(16);
            String name = rs1.getString(17);
            String itemimage = rs1.getString(18);
            String orderid = rs1.getString(19);
            String Shortdescription = rs1.getString(20);
            String rate = rs1.getString(21);
            String discountrate = rs1.getString(22);
            String goldrate = rs1.getString(23);
            String deliverystamp = rs1.getString(24);
            String Features = rs1.getString(25);
            String Longdescription = rs1.getString(26);
            String Descriptiontitle = rs1.getString(27);
            String Imageurl1 = rs1.getString(28);
            String Imageurl2 = rs1.getString(29);
            String Imageurl3 = rs1.getString(30);
            String Imageurl4 = rs1.getString(31);
            String Imageurl5 = rs1.getString(32);
            String Imageurl6 = rs1.getString(33);
            String Imageurl7 = rs1.getString(34);
            String status = rs1.getString(35);
            String Creationdate = rs1.getString(36);
            String Creationtime = rs1.getString(37);
            String stampuserid = rs1.getString(38);
            String stampusername = rs1.getString(39);
            // Column 40 is not read; itemname comes from column 41.
            String itemname = rs1.getString(41);


            int percentvalue = 0;
            int goldratepercent = 0;

            // Both derived numbers stay 0 unless neither rate nor discountrate is exactly the text
            // 0. The comparison is on the strings, not on parsed numbers.
            if (!rate.equals("0") && !discountrate.equals("0")) {
                try {
                    // Gives the discount as a share of rate, truncated toward zero by the int
                    // cast. For example, rate 1000 and discountrate 800 give (1000 - 800) / 1000 *
                    // 100 = 20. A parse failure is printed and leaves percentvalue at 0.
                    percentvalue = (int) ((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate) * 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // Lowers discountrate by goldrate percent, truncated to int. For example,
                    // discountrate 800 and goldrate 10 give 800 - 800 * 10 / 100 = 720. The result
                    // is an amount, not a percentage, and a parse failure leaves 0.
                    goldratepercent = (int) (Double.parseDouble(discountrate) - Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            Shop.itemMasterModel.setId(id);
            Shop.itemMasterModel.setMaincatid(maincatid);
            Shop.itemMasterModel.setMaincatname(maincatname);
            Shop.itemMasterModel.setSubcatid1(subcatid1);
            Shop.itemMasterModel.setSubcat1name(subcat1name);
            Shop.itemMasterModel.setSubcatid2(subcatid2);
            Shop.itemMasterModel.setSubcat2name(subcat2name);
            Shop.itemMasterModel.setItemtypeid(itemtypeid);
            Shop.itemMasterModel.setItemtypename(itemtypename);
            Shop.itemMasterModel.setFlavourid(flavourid);
            Shop.itemMasterModel.setFlavourname(flavourname);
            Shop.itemMasterModel.setWeightid(weightid);
            Shop.itemMasterModel.setWeightname(weightname);
            Shop.itemMasterModel.setServingid(servingid);
            Shop.itemMasterModel.setServingname(servingname);
            Shop.itemMasterModel.setQtyid(qtyid);
            Shop.itemMasterModel.setQtyname(qtyname);
            Shop.itemMasterModel.setName(name);
            Shop.itemMasterModel.setItemimage(itemimage);
            Shop.itemMasterModel.setOrderid(orderid);
            Shop.itemMasterModel.setShortdescription(Shortdescription);
            Shop.itemMasterModel.setRate(rate);

            Shop.itemMasterModel.setDiscountrate(discountrate);
            Shop.itemMasterModel.setGoldrate(goldrate);
            Shop.itemMasterModel.setDeliverystamp(deliverystamp);

            Shop.itemMasterModel.setFeatures(Features);
            Shop.itemMasterModel.setLongdescription(Longdescription);
            Shop.itemMasterModel.setDescriptiontitle(Descriptiontitle);

            Shop.itemMasterModel.setImageurl1(Imageurl1);
            Shop.itemMasterModel.setImageurl2(Imageurl2);
            Shop.itemMasterModel.setImageurl3(Imageurl3);
            Shop.itemMasterModel.setImageurl4(Imageurl4);
            Shop.itemMasterModel.setImageurl5(Imageurl5);
            Shop.itemMasterModel.setImageurl6(Imageurl6);
            Shop.itemMasterModel.setImageurl7(Imageurl7);
            Shop.itemMasterModel.setStatus(status);
            Shop.itemMasterModel.setCreationdate(Creationdate);
            Shop.itemMasterModel.setCreationtime(Creationtime);
            Shop.itemMasterModel.setStampuserid(stampuserid);
            Shop.itemMasterModel.setStampusername(stampusername);
            // Both derived numbers are stored as strings, so the example above stores 20 and 720.
            Shop.itemMasterModel.setPercentvalue(String.valueOf(percentvalue));
            Shop.itemMasterModel.setGoldratepercent(String.valueOf(goldratepercent));
            Shop.itemMasterModel.setItemname(itemname);
            // Runs inside the loop after every setter, so the shared model is fully filled before
            // the screen is launched.
            activity.startActivity(new Intent(activity, ProductDiscription.class));
        }
        rs1.close();


    }

    /**
     * Returns the name of main category ID, or an empty string when no row matches. With several
     * matches, the last row's name is returned. The lookup methods below follow this same pattern
     * against their own table and column.
     */
    public static String GetMainCatName(String ID) {
        Cursor rs1 = Splash0.db.rawQuery("SELECT name FROM " + Tablecreation.MainCategoryMaster + " WHERE id=?", new String[]{String.valueOf(ID)});
        String Name = "";
        while (rs1.moveToNext()) {
            Name = rs1.getString(0);
        }
        rs1.close();


        return Name;
    }

    /**
     * Looks up the first-level subcategory table.
     */
    public static String Getsubcat1name(String ID) {
        Cursor rs1 = Splash0.db.rawQuery("SELECT name FROM " + Tablecreation.SubCategoryMaster1 + " WHERE id=?", new String[]{String.valueOf(ID)});
        String name = "";
        while (rs1.moveToNext()) {
            name = rs1.getString(0);
        }
        rs1.close();


        return name;
    }

    /**
     * Looks up the second-level subcategory table.
     */
    public static String Getsubcat2name(String ID) {
        Cursor rs1 = Splash0.db.rawQuery("SELECT name FROM " + Tablecreation.SubCategoryMaster2 + " WHERE id=?", new String[]{String.valueOf(ID)});
        String name = "";
        while (rs1.moveToNext()) {
            name = rs1.getString(0);
        }
        rs1.close();


        return name;
    }

    public static String Getitemtypename(String ID) {
        // Reads the typename column rather than name.
        Cursor rs1 = Splash0.db.rawQuery("SELECT typename FROM " + Tablecreation.E_ItemTypeFetch + " WHERE id=?", new String[]{String.valueOf(ID)});
        String name = "";
        while (rs1.moveToNext()) {
            name = rs1.getString(0);
        }
        rs1.close();


        return name;
    }


    public static String Getflavourname(String ID) {
        // Reads the name column of the flavour table.
        Cursor rs1 = Splash0.db.rawQuery("SELECT name FROM " + Tablecreation.E_ItemFlavour + " WHERE id=?", new String[]{String.valueOf(ID)});
        String name = "";
        while (rs1.moveToNext()) {
            name = rs1.getString(0);
        }
        rs1.close();


        return name;
    }


    public static String Getweghtiname(String ID) {
        // Returns the weight column as the display text for the id.
        Cursor rs1 = Splash0.db.rawQuery("SELECT weight FROM " + Tablecreation.E_ItemWeightFetch + " WHERE id=?", new String[]{String.valueOf(ID)});
        String name = "";
        while (rs1.moveToNext()) {
            name = rs1.getString(0);
        }
        rs1.close();


        return name;
    }

    public static String Getservingname(String ID) {
        // Reads the name column of the serving-per-box table.
        Cursor rs1 = Splash0.db.rawQuery("SELECT name FROM " + Tablecreation.E_ItemServingperBoxFetch + " WHERE id=?", new String[]{String.valueOf(ID)});
        String name = "";
        while (rs1.moveToNext()) {
            name = rs1.getString(0);
        }
        rs1.close();


        return name;
    }

    public static String Getqtyname(String ID) {
        // Returns the qty column as the display text, or an empty string when the id is not found.
        Cursor rs1 = Splash0.db.rawQuery("SELECT qty FROM " + Tablecreation.E_ItemqtyFetch + " WHERE id=?", new String[]{String.valueOf(ID)});
        String name = "";
        while (rs1.moveToNext()) {
            name = rs1.getString(0);
        }
        rs1.close();


        return name;
    }

}
