/*
 * Shows the signed-in user's saved delivery addresses in a grid and records the chosen one as the
 * current address in local SQLite. On start it checks five cached lookup tables in a fixed order
 * (country, state, city, pincode, address type) and starts downloading from the first empty one.
 * Each successful download starts the next, and the last step fetches the user's own addresses,
 * stores them and rebuilds the grid through getaddressdata. The adapter writes the tapped index
 * into addresspostion, which the submit button reads. A row's edit action opens AddNewAddress, and
 * its delete action calls the server and then fetches the list again. The selected address and the
 * add/edit mode are left in two static fields that outlive the activity.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.model.AdreessModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each network method retries at most once per instance, guarded by its own reload flag. The flags
 * are never cleared, so a second failure of the same step ends that chain with the progress dialog
 * dismissed and the grid left as it was.
 */
public class ChooseYourAddress extends Activity {
GridView gridView;
LinearLayout ham_iconIV;
TextView custom_toolbar_text;
    CustomProgress customProgress;
    /**
     * Backs the grid. getaddressdata replaces it with a new list holding every saved address plus
     * one trailing add-new tile, so after a load it always has at least one entry.
     */
    ArrayList<AdreessModel> adreessModels=new ArrayList<>();
AdressAdapter adreesAdapte;
    /**
     * Set to the address the user tapped, chose to edit or submitted. Because it is static it
     * outlives this activity and can be read from any class.
     */
    public static AdreessModel adreessModel;
    /**
     * 0 when the add-new tile is submitted and 1 when a row's edit action is used; it is set just
     * before AddNewAddress is started.
     */
    public static int adreessaction;
    /**
     * Grid index of the selected row, or -1 when nothing is selected. The submit button treats -1
     * as no choice and the last index as the add-new tile.
     */
    int addresspostion=-1;
    Button submitTV;
    /**
     * One-shot retry guards, one per request method. Each is set the first time its request fails
     * or its response cannot be stored, so that request is repeated at most once in the life of
     * this instance.
     */
    boolean reloadcountry=false,reloadstate=false,reloadcity=false,reloadpincde=false,reloadaddrtype=false,reloaduseraddress=false,reloadaddressdelete=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_chooseyouraddress);
        // Every query in this class goes through the shared handle Splash0.db. If it is still null
        // here, it is opened under ConstantsValue.DBanme so the cached-table checks below have a
        // connection.
        if(Splash0.db==null)
        {
        Splash0.db= openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);

        }
        customProgress=new CustomProgress(ChooseYourAddress.this,R.drawable.progress);
        gridView=(GridView)findViewById(R.id.oldaddress);
        ham_iconIV=(LinearLayout) findViewById(R.id.ham_icon);
        submitTV=(Button)findViewById(R.id.btn_submit);
        custom_toolbar_text=(TextView)findViewById(R.id.custom_toolbar_text);
        // AdressClickAction "1" changes the toolbar title here, and the submit handler uses the
        // same value to go to MainActivity instead of OrderSummary.
        if(ConstantsValue.AdressClickAction.equals("1"))
        {
            custom_toolbar_text.setText(getString(R.string.youraddress));
        }
        submitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked example with two saved addresses: the list holds three entries. -1 shows
                // the toast, index 2 (size 3 minus 1) opens the add screen, and index 0 or 1 saves
                // that address.
                if(addresspostion==-1)
                {
                    Utility.showToastred(R.string.selectAddressandadd,ChooseYourAddress.this);
                }
                else if(addresspostion+1==adreessModels.size())
                {
                    // The last entry is the add-new tile, so submitting it opens the add screen in
                    // add mode rather than saving a selection.
                    adreessaction=0;
                    Intent intent=new Intent(ChooseYourAddress.this,AddNewAddress.class);
                    startActivity(intent);
                }
                else
                {
                    // Stores the submitted address in the static field before any database write,
                    // so it is set even if navigation follows.
                    adreessModel= adreessModels.get(addresspostion);
                    // E_UserSettingNew is treated as a settings table. With no rows, one row is
                    // inserted with pincode "0" and the chosen address id; otherwise the id is
                    // written into the rows that exist.
                    Cursor cursoruserdataavailabe = Splash0.db.rawQuery("SELECT pincode FROM " + Tablecreation.E_UserSettingNew,null);
                    int rowCount = cursoruserdataavailabe.getCount();
                    if (rowCount == 0) {
                        // The insert runs in its own transaction, which is committed by
                        // setTransactionSuccessful followed by endTransaction.
                        Splash0.db.beginTransaction();
                        String sql = "INSERT INTO "+Tablecreation.E_UserSettingNew+"(pincode,addessid) VALUES (?,?)";
                        SQLiteStatement statement = Splash0.db.compileStatement(sql);
                        statement.bindString(1,"0");
                        statement.bindString(2,adreessModels.get(addresspostion).getId());
                        statement.execute();
                        statement.clearBindings();
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                    } else {
                        // The UPDATE has no WHERE clause, so addessid is set on every row of the
                        // table.
                        Splash0.db.execSQL("UPDATE "+Tablecreation.E_UserSettingNew+" SET addessid = ?",new Object[]{adreessModels.get(addresspostion).getId()});
                    }
                    // Which screen follows depends on the same AdressClickAction flag that set the
                    // toolbar title in onCreate.
                    if(ConstantsValue.AdressClickAction.equals("1"))
                    {
                        Intent intent=new Intent(ChooseYourAddress.this, MainActivity.class);
                        startActivity(intent);
                    }
                    else{
                        Intent intent=new Intent(ChooseYourAddress.this, OrderSummary.class);
                        startActivity(intent);
                    }
                }

            }
        });
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's menu area acts as a back button and only closes this screen.
                finish();
            }
        });
        // Tables are checked in the same order the download chain runs. The first empty one starts
        // the chain there, and every later table is downloaded again because each step calls the
        // next. For example, with country and state cached but city empty, citymaster,
        // pincodemaster, addresstype and fetcheaddressmaster run in turn. When all five are
        // cached, only the user's addresses are fetched.
        Cursor cursorcountry = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.CountryMasterFetch,null);
        if(cursorcountry.getCount()==0)
        {
            RequestParams param = new RequestParams();
            countrypannel(ChooseYourAddress.this,param);
        }
        else
        {
            Cursor cursorstate = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.StatemasterFetch,null);
            if(cursorstate.getCount()==0)
            {
                RequestParams param = new RequestParams();
                statemaster(ChooseYourAddress.this,param);
            }else {
                Cursor cursorcity = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.CityMasterFetch,null);
                if(cursorcity.getCount()==0)
                {
                    RequestParams param = new RequestParams();
                    citymaster(ChooseYourAddress.this,param);
                }else {
                    Cursor cursorpincode = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PincodeMasterFetch,null);
                    if(cursorpincode.getCount()==0)
                    {
                        RequestParams param = new RequestParams();
                        pincodemaster(ChooseYourAddress.this,param);
                    }else {
                        Cursor cursoraddresstype = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.AddressTypeFetch,null);
                        if(cursoraddresstype.getCount()==0)
                        {
                            RequestParams param = new RequestParams();
                            addresstype(ChooseYourAddress.this,param);
                        }else {
                            RequestParams parb = new RequestParams();
                            fetcheaddressmaster(ChooseYourAddress.this,parb);
                        }
                    }
                }
            }
        }
    }
    /**
     * Downloads the country list, replaces the CountryMasterFetch rows with it, and then starts
     * statemaster with the same activity. The dialog is shown only if it is not already visible,
     * so a whole chain of requests keeps one dialog open until the final step or an error
     * dismisses it.
     */
    public void countrypannel(final Activity act, final RequestParams param)
    {
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // 40000 ms gives a 40-second timeout. Every request in this class uses the same timeout
        // and the Authorization header from EndPoints.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.getcountrymaster,param, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(String response) {

                // With a null body nothing further happens here: there is no retry and no next
                // step, and the dialog stays as it is.
                if(response!=null)
                {
                    try
                    {
                        JSONArray jarry=new JSONArray(response);
                        String sql_insertdata = "INSERT INTO "+Tablecreation.CountryMasterFetch+"(id ,countryname ,status) VALUES (?,?,?)";
                        // The table is cleared and refilled after beginTransaction. If a field is
                        // missing partway through, the catch calls endTransaction without
                        // setTransactionSuccessful, which rolls back the rows inserted so far.
                        Splash0.db.beginTransaction();
                        SQLOperation.DeleteTable(Tablecreation.CountryMasterFetch);
                        // One compiled statement is reused for every row, and clearBindings
                        // empties its placeholders before the next row is bound.
                        SQLiteStatement statement = Splash0.db.compileStatement(sql_insertdata);
                        for(int i=0; i<jarry.length(); i++)
                        {
                            JSONObject jobj=jarry.getJSONObject(i);
                            // getString throws JSONException when a key is absent, which sends
                            // control to the catch and abandons the whole batch.
                            String id=jobj.getString("id");
                            String countryname=jobj.getString("countryname");
                            String status=jobj.getString("status");
                            statement.bindString(1,id);
                            statement.bindString(2,countryname);
                            statement.bindString(3,status);
                            statement.execute();
                            statement.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        // This is reached only after the commit, so statemaster starts with the
                        // country table fully replaced.
                        RequestParams paq = new RequestParams();;
                        statemaster(act,paq);

                    }
                    catch (Exception ex)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        ex.printStackTrace();
                        // Closes a transaction left open by a failure after beginTransaction.
                        // Because it was not marked successful, it is rolled back.
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        // The flag is set before the call is repeated, so a second failure of this
                        // request falls through without another attempt.
                        if(!reloadcountry)
                        {
                            reloadcountry=true;
                            RequestParams param = new RequestParams();
                            countrypannel(act,param);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,String content){
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadcountry)
                {
                    reloadcountry=true;
                    RequestParams param = new RequestParams();
                    countrypannel(act,param);
                }

            }
        });

    }
/**
 * Works the same way as countrypannel for states. It replaces StatemasterFetch with id,
 * countrycode, statename and status for each state, then continues with citymaster.
 */
public void statemaster(final Activity act, final RequestParams param)
{
    if(!customProgress.isShowing())
    {
        customProgress.show();
    }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.getallstatemaster,param, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(String response) {
                if(response!=null)
                {
                    try
                    {
                        JSONArray jarry=new JSONArray(response);
                        String sql_insertdata = "INSERT INTO "+Tablecreation.StatemasterFetch+"(id,countrycode,statename,status) VALUES (?,?,?,?)";
                        Splash0.db.beginTransaction();
                        SQLOperation.DeleteTable(Tablecreation.StatemasterFetch);
                        SQLiteStatement statement = Splash0.db.compileStatement(sql_insertdata);
                        for(int i=0; i<jarry.length(); i++)
                        {
                            JSONObject jobj=jarry.getJSONObject(i);
                            String id=jobj.getString("id");
                            String countrycode=jobj.getString("countrycode");
                            String statename=jobj.getString("statename");
                            String status=jobj.getString("status");
                            statement.bindString(1,id);
                            statement.bindString(2,countrycode);
                            statement.bindString(3,statename);
                            statement.bindString(4,status);
                            statement.execute();
                            statement.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        RequestParams paq = new RequestParams();;
                        citymaster(act,paq);

                    }
                    catch (Exception ex)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        ex.printStackTrace();
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if(!reloadstate)
                        {
                            reloadstate=true;
                            RequestParams param = new RequestParams();
                            statemaster(act,param);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,String content){
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadstate)
                {
                    reloadstate=true;
                    RequestParams param = new RequestParams();
                    statemaster(act,param);
                }

            }
        });

    }
/**
 * Replaces CityMasterFetch with id, country code, state code, city name and status for each city,
 * then continues with pincodemaster. Errors are retried once under reloadcity.
 */
public void citymaster(final Activity act, final RequestParams param)
{
    if(!customProgress.isShowing())
    {
        customProgress.show();
    }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.getallcitymaster,param, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(String response) {
                if(response!=null)
                {
                    try
                    {
                        JSONArray jarry=new JSONArray(response);
                        String sql_insertdata = "INSERT INTO "+Tablecreation.CityMasterFetch+"(id ,countrycode,statecode,cityname ,status) VALUES (?,?,?,?,?)";
                        Splash0.db.beginTransaction();
                        SQLOperation.DeleteTable(Tablecreation.CityMasterFetch);
                        SQLiteStatement statement = Splash0.db.compileStatement(sql_insertdata);
                        for(int i=0; i<jarry.length(); i++)
                        {
                            JSONObject jobj=jarry.getJSONObject(i);
                            String id=jobj.getString("id");
                            String countrycode=jobj.getString("countrycode");
                            String statecode=jobj.getString("statecode");
                            String cityname=jobj.getString("cityname");
                            String status=jobj.getString("status");
                            statement.bindString(1,id);
                            statement.bindString(2,countrycode);
                            statement.bindString(3,statecode);
                            statement.bindString(4,cityname);
                            statement.bindString(5,status);
                            statement.execute();
                            statement.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        RequestParams paq = new RequestParams();;
                        pincodemaster(act,paq);

                    }
                    catch (Exception ex)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        ex.printStackTrace();
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if(!reloadcity)
                        {
                            reloadcity=true;
                            RequestParams param = new RequestParams();
                            citymaster(act,param);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,String content){
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadcity)
                {
                    reloadcity=true;
                    RequestParams param = new RequestParams();
                    citymaster(act,param);
                }

            }
        });

    }
    /**
     * Replaces PincodeMasterFetch, whose id is what getaddressdata matches against an address's
     * pincode field, then continues with addresstype.
     */
    public void pincodemaster(final Activity act, final RequestParams param)
    {
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.getallpincodemaster,param, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(String response) {
                if(response!=null)
                {
                    try
                    {
                        JSONArray jarry=new JSONArray(response);
                        String sql_insertdata = "INSERT INTO "+Tablecreation.PincodeMasterFetch+"(id ,countrycode,statecode,citycode,pincode,status) VALUES (?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();
                        SQLOperation.DeleteTable(Tablecreation.PincodeMasterFetch);
                        SQLiteStatement statement = Splash0.db.compileStatement(sql_insertdata);
                        for(int i=0; i<jarry.length(); i++)
                        {
                            JSONObject jobj=jarry.getJSONObject(i);
                            String id=jobj.getString("id");
                            String countrycode=jobj.getString("countrycode");
                            String statecode=jobj.getString("statecode");
                            String citycode=jobj.getString("citycode");
                            String pincode=jobj.getString("pincode");
                            String status=jobj.getString("status");
                            statement.bindString(1,id);
                            statement.bindString(2,countrycode);
                            statement.bindString(3,statecode);
                            statement.bindString(4,citycode);
                            statement.bindString(5,pincode);
                            statement.bindString(6,status);
                            statement.execute();
                            statement.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        RequestParams paq = new RequestParams();;
                        addresstype(act,paq);

                    }
                    catch (JSONException ex)
                    {
                        // Only a JSONException is caught here, so this retry covers bad JSON and
                        // missing keys but not other exceptions raised while the rows are written.
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        ex.printStackTrace();
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if(!reloadpincde)
                        {
                            // The retry is started before the flag is set. Because the request is
                            // asynchronous, the flag is already true by the time that retry's
                            // callback runs.
                            RequestParams param = new RequestParams();
                            pincodemaster(ChooseYourAddress.this,param);
                            reloadpincde=true;
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,String content){
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadpincde)
                {
                    RequestParams param = new RequestParams();
                    pincodemaster(ChooseYourAddress.this,param);
                    reloadpincde=true;
                }

            }
        });

    }
    /**
     * Replaces AddressTypeFetch with id, addresstype and status for each type. On success it ends
     * the master-data chain by fetching the user's own addresses.
     */
    public void addresstype(final Activity act, final RequestParams param)
    {
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.getallcityaddresstype,param, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(String response) {
                if(response!=null)
                {
                    try
                    {
                        JSONArray jarry=new JSONArray(response);
                        String sql_insertdata = "INSERT INTO "+Tablecreation.AddressTypeFetch+"(id ,addresstype,status) VALUES (?,?,?)";
                        Splash0.db.beginTransaction();
                        SQLOperation.DeleteTable(Tablecreation.AddressTypeFetch);
                        SQLiteStatement statement = Splash0.db.compileStatement(sql_insertdata);
                        for(int i=0; i<jarry.length(); i++)
                        {
                            JSONObject jobj=jarry.getJSONObject(i);
                            String id=jobj.getString("id");
                            String addresstype=jobj.getString("addresstype");
                            String status=jobj.getString("status");
                            statement.bindString(1,id);
                            statement.bindString(2,addresstype);
                            statement.bindString(3,status);
                            statement.execute();
                            statement.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        RequestParams paq = new RequestParams();;
                        fetcheaddressmaster(act,paq);
                    }
                    catch (Exception ex)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        ex.printStackTrace();
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if(!reloadaddrtype)
                        {
                            reloadaddrtype=true;
                            RequestParams param = new RequestParams();
                            addresstype(act,param);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,String content){
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadaddrtype)
                {
                    reloadaddrtype=true;
                    RequestParams param = new RequestParams();
                    addresstype(act,param);
                }

            }
        });

    }

    /**
     * Asks the server to delete the address whose id is appended to the endpoint URL. The response
     * body is not read: any non-null success reloads the address list from the server, which
     * rebuilds the grid and clears the selection. A failure retries once under
     * reloadaddressdelete, a single flag shared by every delete in this instance.
     */
    public void addressmasterdelete(final Activity act, final RequestParams param, final String id)
    {
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.addressmasterdelete+id,param, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(String response) {
                if(response!=null)
                {
                    try
                    {
                        // The try only covers starting the refetch. That call just queues a
                        // request, so its own errors are handled inside fetcheaddressmaster.
                        RequestParams parb = new RequestParams();
                        fetcheaddressmaster(act,parb);

                    }
                    catch (Exception ex)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        ex.printStackTrace();
                        if(!reloadaddressdelete)
                        {
                            reloadaddressdelete=true;
                            RequestParams param = new RequestParams();
                            addressmasterdelete(ChooseYourAddress.this,param,id);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,String content){
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadaddressdelete)
                {
                    reloadaddressdelete=true;
                    RequestParams param = new RequestParams();
                    addressmasterdelete(ChooseYourAddress.this,param,id);
                }

            }
        });

    }
    /**
     * Fetches every address for ConstantsValue.PK_UrbanUserId, which is appended to the endpoint
     * URL, and replaces Addressmastergetbyuserid with them. After the commit it dismisses the
     * dialog and rebuilds the grid through getaddressdata. It is the last step both of the startup
     * chain and of a delete.
     */
    private void fetcheaddressmaster(final Activity act, final RequestParams param)
    {
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.getaddressmasterbyuserid+ConstantsValue.PK_UrbanUserId,param, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(String response) {
                if(response!=null)
                {
                    try
                    {
                        JSONArray jarry=new JSONArray(response);
                        // Columns are listed in the order getaddressdata reads them back by index,
                        // from 0 for id to 17 for stampuser. That read uses SELECT *, so the
                        // table's own column order must match this list.
                        String sql_insertdata = "INSERT INTO "+Tablecreation.Addressmastergetbyuserid+"(id,countryid ,userid ,name ,mobile ,pincode ,address1 ,address2 ,address3 ,cityid ,stateid ,addresstypeid ,creationdate ,creationtime ,modifydate ,modifytime ,stampid ,stampuser) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();
                        SQLOperation.DeleteTable(Tablecreation.Addressmastergetbyuserid);
                        SQLiteStatement statement = Splash0.db.compileStatement(sql_insertdata);
                        for(int i=0; i<jarry.length(); i++)
                        {
                            JSONObject jobj=jarry.getJSONObject(i);
                            String id=jobj.getString("id");
                            String countryid=jobj.getString("countryid");
                            String userid=jobj.getString("userid");
                            String name=jobj.getString("name");
                            String mobile=jobj.getString("mobile");
                            String pincode=jobj.getString("pincode");
                            String address1=jobj.getString("address1");
                            String address2=jobj.getString("address2");
                            String address3=jobj.getString("address3");
                            String cityid=jobj.getString("cityid");
                            String stateid=jobj.getString("stateid");
                            String addresstypeid=jobj.getString("addresstypeid");
                            String creationdate=jobj.getString("creationdate");
                            String creationtime=jobj.getString("creationtime");
                            String modifydate=jobj.getString("modifydate");
                            String modifytime=jobj.getString("modifytime");
                            String stampid=jobj.getString("stampid");
                            String stampuser=jobj.getString("stampuser");
                            statement.bindString(1,id);
                            statement.bindString(2,countryid);
                            statement.bindString(3,userid);
                            statement.bindString(4,name);
                            statement.bindString(5,mobile);
                            statement.bindString(6,pincode);
                            statement.bindString(7,address1);
                            statement.bindString(8,address2);
                            statement.bindString(9,address3);
                            statement.bindString(10,cityid);
                            statement.bindString(11,stateid);
                            statement.bindString(12,addresstypeid);
                            statement.bindString(13,creationdate);
                            statement.bindString(14,creationtime);
                            statement.bindString(15,modifydate);
                            statement.bindString(16,modifytime);
                            statement.bindString(17,stampid);
                            statement.bindString(18,stampuser);
                            statement.execute();
                            statement.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        // This is the only success path that hides the dialog, because every
                        // earlier step hands off to another request that keeps it open.
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        // Runs after the commit, so the grid is built from the rows just stored.
                        getaddressdata();
                    }
                    catch (Exception ex)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        ex.printStackTrace();
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if(!reloaduseraddress)
                        {
                            reloaduseraddress=true;
                            RequestParams param = new RequestParams();
                            fetcheaddressmaster(act,param);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,String content){
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloaduseraddress)
                {
                    reloaduseraddress=true;
                    RequestParams param = new RequestParams();
                    fetcheaddressmaster(act,param);
                }

            }
        });

    }
    /**
     * Builds a fresh list from the cached address rows and resolves display names through the
     * master tables. It then appends the add-new tile and attaches a new adapter.
     */
    public void getaddressdata()
    {
        adreessModels=new ArrayList<>();
        Cursor cursor=Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.Addressmastergetbyuserid,null);
        while(cursor.moveToNext())
        {
            String id=cursor.getString(0);
            String countryid=cursor.getString(1);
            String userid=cursor.getString(2);
            String name=cursor.getString(3);
            String mobile=cursor.getString(4);
            String pincode=cursor.getString(5);
            String address1=cursor.getString(6);
            String address2=cursor.getString(7);
            String address3=cursor.getString(8);
            String cityid=cursor.getString(9);
            String stateid=cursor.getString(10);
            String addresstypeid=cursor.getString(11);
            String creationdate=cursor.getString(12);
            String creationtime=cursor.getString(13);
            String modifydate=cursor.getString(14);
            String modifytime=cursor.getString(15);
            String stampid=cursor.getString(16);
            String stampuser=cursor.getString(17);
            // Each lookup keeps the last matching row and falls back to an empty string when the
            // id has no match, for example when a master table was never filled. The address is
            // still listed.
            Cursor cursor2=Splash0.db.rawQuery("SELECT countryname FROM "+ Tablecreation.CountryMasterFetch+" WHERE id=?",new String[]{String.valueOf(countryid)});
            String countryname="";
            while(cursor2.moveToNext())
            {
                countryname=cursor2.getString(0);
            }
            String pincodeval="";
            Cursor cursor3=Splash0.db.rawQuery("SELECT statename FROM "+ Tablecreation.StatemasterFetch+" WHERE id=?",new String[]{String.valueOf(stateid)});
            String statename="";
            while(cursor3.moveToNext())
            {
                statename=cursor3.getString(0);
            }
            Cursor cursor4=Splash0.db.rawQuery("SELECT cityname FROM "+ Tablecreation.CityMasterFetch+" WHERE id=?",new String[]{String.valueOf(cityid)});
            String cityname="";
            while(cursor4.moveToNext())
            {
                cityname=cursor4.getString(0);
            }
            Cursor cursor5=Splash0.db.rawQuery("SELECT addresstype FROM "+ Tablecreation.AddressTypeFetch+" WHERE id=?",new String[]{String.valueOf(addresstypeid)});
            String addresstype="";
            while(cursor5.moveToNext())
            {
                addresstype=cursor5.getString(0);
            }
            // The address's pincode field is used as a PincodeMasterFetch id. The matched pincode
            // text becomes pincodeval, which is what the grid shows, while pincode keeps the
            // stored id.
            Cursor cursor6=Splash0.db.rawQuery("SELECT pincode FROM "+ Tablecreation.PincodeMasterFetch+" WHERE id=?",new String[]{String.valueOf(pincode)});
            while(cursor6.moveToNext())
            {
                pincodeval=cursor6.getString(0);
            }
            adreessModels.add(new AdreessModel(id,countryid,countryname,userid,name,mobile,pincode,pincodeval,address1,address2,address3,cityid,cityname,stateid,statename,addresstypeid,addresstype,creationdate,creationtime,modifydate,modifytime,stampid,stampuser));
        }
        // Last entry is the "Add new address" tile
        adreessModels.add(new AdreessModel("","","","","Add new address","","","","","","","","","","","","","","","","","",""));

        // A new adapter is attached instead of notifying the old one, because the old adapter
        // still holds the previous list object.
        adreesAdapte=new AdressAdapter(ChooseYourAddress.this,adreessModels);
        gridView.setAdapter(adreesAdapte);
        // The rebuilt list shows no selection, so none is kept from the old one.
        addresspostion=-1;
    }
    /**
     * Renders one card per list entry and writes the user's choice into the activity's
     * addresspostion and static adreessModel. Every bind resets the backgrounds, tick, visibility
     * and click listeners, so a recycled view never keeps state from the row it showed before.
     */
    public class AdressAdapter extends BaseAdapter
    {
        Context context;
        LayoutInflater inflater;
        /**
         * Keeps the list it was built with. A list created later by getaddressdata needs a new
         * adapter.
         */
        private final ArrayList<AdreessModel> mDisplayedValues;
        AdressAdapter(Context context,ArrayList<AdreessModel> adreessModel)
        {
            this.mDisplayedValues=adreessModel;
            this.context=context;
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the model; the row code reads mDisplayedValues
            // directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            final ViewHolder holder ;
            View view;
            // A view is inflated only when none is supplied, and its child views are cached in a
            // ViewHolder stored as the tag, so recycled views reuse that holder.
            if (convertView == null) {
                holder =new ViewHolder();
                view=inflater.inflate(R.layout.e_choose_adress,null);

                holder.name=(TextView)view.findViewById(R.id.txt_name);
                holder.mobilepindef=(TextView)view.findViewById(R.id.tct_mobilepindef);
                holder.edit_lay=(LinearLayout)view.findViewById(R.id.li_edit);
                holder.delete_lay=(LinearLayout)view.findViewById(R.id.li_delete);
                holder.tickimg=(ImageView)view.findViewById(R.id.img);
                holder.fulllay=(LinearLayout)view.findViewById(R.id.fulllay);
                holder.fulllay1=(LinearLayout)view.findViewById(R.id.fulllay1);
                view.setTag(holder);
            }else {
                holder=(ViewHolder) convertView.getTag();
                view=convertView;

            }
            // A tap records the row's index and model and paints that row at once.
            // notifyDataSetChanged then rebinds every row, so the row selected before loses its
            // highlight through the check below.
            holder.fulllay1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addresspostion=i;
                    adreessModel= mDisplayedValues.get(i);
                    holder.fulllay1.setBackground(getDrawable(R.drawable.edittext_bg_org_cr3));
                    holder.tickimg.setBackground(getDrawable(R.drawable.greentick));
                    notifyDataSetChanged();
                }
            });
            // Only the selected row shows the highlight and the tick.
            holder.fulllay1.setBackground(i==addresspostion?getDrawable(R.drawable.edittext_bg_org_cr3):null);
            holder.tickimg.setBackground(i==addresspostion?getDrawable(R.drawable.greentick):null);
            holder.name.setText(mDisplayedValues.get(i).name);

            // The add-new tile has every address field empty, so it gets blank lines in place of
            // text. A saved address with all seven of these fields empty is shown the same way.
            if(mDisplayedValues.get(i).address1.equals("")&&mDisplayedValues.get(i).address2.equals("")&&mDisplayedValues.get(i).address3.equals("")&&
                    mDisplayedValues.get(i).statename.equals("")&&mDisplayedValues.get(i).cityname.equals("")&&mDisplayedValues.get(i).pincodeval.equals("")&&
                    mDisplayedValues.get(i).mobile.equals(""))
            {
                holder.mobilepindef.setText("\n\n\n\n\n\n\n");
            }else{
                // Fields are joined in the order address lines, state, city, pincode and mobile,
                // with a comma between each. Empty fields still leave their commas, so an empty
                // address2 gives "A,,C,..." at the start.
                holder.mobilepindef.setText(mDisplayedValues.get(i).address1+","+mDisplayedValues.get(i).address2+","+mDisplayedValues.get(i).address3+","+
                        mDisplayedValues.get(i).statename+","+mDisplayedValues.get(i).cityname+","+mDisplayedValues.get(i).pincodeval+","+
                        mDisplayedValues.get(i).mobile);
            }

            // Reset on every bind, because the last row below switches this to the pressed
            // drawable and a recycled view would otherwise keep it.
            holder.fulllay.setBackgroundResource(R.drawable.button_normal);
            holder.edit_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edit mode: adreessaction is set to 1 and adreessModel points at this row
                    // before AddNewAddress starts.
                    adreessaction=1;
                     addresspostion=i;
                    adreessModel= mDisplayedValues.get(i);
                    Intent intent=new Intent(ChooseYourAddress.this,AddNewAddress.class);
                    startActivity(intent);
                }
            });
            holder.delete_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog cannot be cancelled and its checkbox is hidden, so only the two
                    // buttons close it. The server delete is sent only after Yes.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.customdialog);
                    Button yes = (Button) dialog.findViewById(R.id.button1);
                    Button no = (Button) dialog.findViewById(R.id.button2);
                    CheckBox check = (CheckBox) dialog.findViewById(R.id.chkSure);
                    check.setVisibility(View.GONE);
                    TextView text = (TextView) dialog.findViewById(R.id.textView5);
                    text.setText(getString(R.string.suretoremoveaddress));
                    dialog.setCancelable(false);
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The id is read when Yes is pressed, from the list this adapter was
                            // built with.
                            String id=mDisplayedValues.get(i).id;
                            RequestParams paq = new RequestParams();
                            addressmasterdelete(ChooseYourAddress.this,paq,id);

                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            holder.edit_lay.setVisibility(View.VISIBLE);
            holder.delete_lay.setVisibility(View.VISIBLE);
            // The last position is the add-new tile. It gets the pressed background and hides edit
            // and delete, which were made visible above for every other row. INVISIBLE rather than
            // GONE keeps their space in the card.
            if(i+1==mDisplayedValues.size())
            {
                holder.fulllay.setBackgroundResource(R.drawable.button_pressed);
                holder.edit_lay.setVisibility(View.INVISIBLE);
                holder.delete_lay.setVisibility(View.INVISIBLE);
            }
            return view;
        }
        /**
         * Caches the card's child views so a recycled view does not need findViewById again.
         */
        private class ViewHolder
        {

            TextView name,mobilepindef;
            LinearLayout edit_lay,delete_lay;
            LinearLayout fulllay,fulllay1;
            ImageView tickimg;
        }
    }

}
