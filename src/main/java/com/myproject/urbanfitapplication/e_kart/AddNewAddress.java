/*
 * Shows a form for entering or editing an address, with country and address-type spinners and
 * state, town and pincode fields whose suggestions come from master tables in Splash0.db. Each
 * field's listener looks up the id for the chosen name and rebuilds the next field's suggestions,
 * keeping the shared fields countrycode, statecode, citycode and pincodeid in step with the
 * current text. The state, town and pincode listeners reset their id to "0" when nothing matches.
 * Typing a known pincode works backwards, filling country, state and town from that pincode's row.
 * ChooseYourAddress.adreessaction picks the mode: 1 prefills the form from
 * ChooseYourAddress.adreessModel and posts to the update endpoint, and any other value posts a new
 * address; each post can retry once.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

public class AddNewAddress extends Activity {

    ImageView ham_icon;
    Spinner countrySP,selectaddresstypeSP;
    /**
     * Names picked or typed in the form, with their resolved master-table ids. Each id starts at
     * "0", which the button handler treats as an unmatched pincode; the other ids are sent as they
     * stand.
     */
    String countryname ="",countrycode="0",statename ="",statecode="0",cityname="",citycode="0",pincodename="",pincodeid="0",AdreessTypename="",AdreessTypeid="0";

    EditText mobilenumberET, fullnameET,address1AT,address2AT,address3AT;
    AutoCompleteTextView selectstateAT,towncityAt,pincodeAT;
    Button addaddressBT;
    /**
     * One dialog shared by both posts; every handler dismisses it before showing a toast or
     * retrying.
     */
    CustomProgress customProgress;
    /**
     * One-shot retry guards for the add and update posts. Nothing in this class resets them, so
     * each post gets at most one automatic retry per activity instance, even across later button
     * presses.
     */
    boolean addressmasteradd =false,editressmasteradd =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_addnewaddress);
        // Every master-table query below goes through the shared Splash0.db handle, so it is
        // opened here if it is still null.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        customProgress = new CustomProgress(AddNewAddress.this, R.drawable.progress);
        countrySP=(Spinner)findViewById(R.id.country);
        selectaddresstypeSP=(Spinner)findViewById(R.id.selectaddresstype);
        selectstateAT=(AutoCompleteTextView) findViewById(R.id.selectstate);
        towncityAt=(AutoCompleteTextView) findViewById(R.id.towncity);
        pincodeAT=(AutoCompleteTextView) findViewById(R.id.pincode);
        fullnameET=(EditText) findViewById(R.id.fullname);
        mobilenumberET=(EditText) findViewById(R.id.mobilenumber);
        address1AT=(EditText) findViewById(R.id.address1);
        address2AT=(EditText) findViewById(R.id.address2);
        address3AT=(EditText) findViewById(R.id.address3);
        addaddressBT = (Button) findViewById(R.id.addaddress);

        ham_icon=(ImageView)findViewById(R.id.ham_icon);
        // The header icon closes the form without saving anything.
        ham_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

 // Both spinners are filled before the edit-mode prefill at the end of onCreate, which finds the
 // saved country and address type by their positions in these adapters.
 getcountryspinner();
   getaddresstype();


   countrySP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
       @Override
       public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // The spinner rows come from simple_spinner_item, so the selected row view is a TextView
          // whose text is the country name.
          countryname= ((TextView)view).getText().toString();
           // If several rows share the name, the last id wins; if none match, countrycode keeps
           // its previous value rather than going back to "0".
           Cursor countycursor = Splash0.db.rawQuery("SELECT " + "id" + " FROM " + Tablecreation.CountryMasterFetch + " WHERE " + "countryname=?", new String[]{countryname});
           while (countycursor.moveToNext()) {
               countrycode = countycursor.getString(0);
           }
           countycursor.close();
           ArrayList<String> statelist = new ArrayList<String>();
           // Rebuilds the state suggestions for that country; the text already in the state field
           // is left unchanged.
           Cursor statecursor = Splash0.db.rawQuery("SELECT " + "statename" + " FROM " + Tablecreation.StatemasterFetch + " WHERE " + "countrycode='" + countrycode + "'", null);
           while (statecursor.moveToNext()) {

               statelist.add(statecursor.getString(0));

           }
           statecursor.close();
           ArrayAdapter<String> dataAdapterr= new ArrayAdapter<String>(AddNewAddress.this, android.R.layout.select_dialog_item, statelist);
           selectstateAT.setAdapter(dataAdapterr);

       }

       @Override
       public void onNothingSelected(AdapterView<?> parent) {

       }
   });


        selectstateAT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Suggestions appear after one typed character.
                selectstateAT.setThreshold(1);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every keystroke and on setText, so statecode tracks the exact
                // current text: a partly typed name matches no row and resets it to "0" until the
                // full name is typed or picked.
                statename=s.toString();
                Cursor statecursor = Splash0.db.rawQuery("SELECT " + "id" + " FROM " + Tablecreation.StatemasterFetch + " WHERE " + "statename=?", new String[]{statename});
                if(statecursor.getCount()==0){
                    statecode="0";
                }
                while (statecursor.moveToNext()) {
                    statecode = statecursor.getString(0);
                    // A full match moves focus to the town field, so picking a state from the list
                    // jumps straight to the next field.
                    towncityAt.requestFocus();
                }
                statecursor.close();



                // The town suggestions are rebuilt from whatever statecode now holds, including
                // "0" after a miss.
                ArrayList<String> citylist = new ArrayList<String>();
                Cursor citycursor = Splash0.db.rawQuery("SELECT " + "cityname" + " FROM " + Tablecreation.CityMasterFetch + " WHERE " + "statecode='" + statecode + "'", null);
                while (citycursor.moveToNext()) {

                    citylist.add(citycursor.getString(0));

                }
                ArrayAdapter<String> dataAdapterr= new ArrayAdapter<String>(AddNewAddress.this, android.R.layout.select_dialog_item, citylist);
                citycursor.close();
                towncityAt.setAdapter(dataAdapterr);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        towncityAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                towncityAt.setThreshold(1);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same pattern one level down: the exact town name resolves citycode, or
                    // resets it to "0", and the pincode suggestions are rebuilt for that city.
                    cityname=s.toString();
                    Cursor towncursor = Splash0.db.rawQuery("SELECT " + "id" + " FROM " + Tablecreation.CityMasterFetch + " WHERE " + "cityname=?", new String[]{cityname});
                    if(towncursor.getCount()==0){
                        citycode="0";
                    }
                    while (towncursor.moveToNext()) {
                        citycode = towncursor.getString(0);
                        // A matched town moves focus on to the pincode field.
                        pincodeAT.requestFocus();
                    }
                    towncursor.close();



                    ArrayList<String> pincodelists = new ArrayList<String>();
                    Cursor picodecursor = Splash0.db.rawQuery("SELECT " + "pincode" + " FROM " + Tablecreation.PincodeMasterFetch + " WHERE " + "citycode='" + citycode + "'", null);
                    while (picodecursor.moveToNext()) {

                        pincodelists.add(picodecursor.getString(0));

                    }
                    ArrayAdapter<String> dataAdapterr= new ArrayAdapter<String>(AddNewAddress.this, android.R.layout.select_dialog_item, pincodelists);
                    picodecursor.close();
                    pincodeAT.setAdapter(dataAdapterr);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pincodeAT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pincodeAT.setThreshold(1);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // pincodeid is the only resolved id the button handler checks, so this lookup
                // decides whether the form can be submitted.
                pincodename=s.toString();
                // Reads the pincode row's own id plus its country, state and city ids, taken back
                // by column index 0 to 3.
                Cursor cursor = Splash0.db.rawQuery("SELECT " + "id"  +  "," + "countrycode"+  ","+ "statecode"+  ","+ "citycode" + " FROM " + Tablecreation.PincodeMasterFetch + " WHERE " + "pincode=?", new String[]{pincodename});
                if(cursor.getCount()==0){
                    pincodeid="0";
                }
                // For a known pincode, the row's country, state and city ids are turned back into
                // names so the upper fields can be filled from the pincode alone.
                while (cursor.moveToNext()) {
                    pincodeid = cursor.getString(0);

                    String countrycode1 =cursor.getString(1);
                    String statecode1 = cursor.getString(2);
                    String citycode1 = cursor.getString(3);

                    String countryname1="";
                    // Each reverse lookup leaves its name empty when the id has no matching row.
                    Cursor c = Splash0.db.rawQuery("SELECT " + "countryname" + " FROM " + Tablecreation.CountryMasterFetch + " WHERE " + "id='" + countrycode1 + "'", null);
                    while (c.moveToNext()) {

                        countryname1= c.getString(0);

                    }
                    c.close();
                    String statename1="";
                    Cursor c1 = Splash0.db.rawQuery("SELECT " + "statename" + " FROM " + Tablecreation.StatemasterFetch + " WHERE " + "id='" + statecode1 + "'", null);
                    while (c1.moveToNext()) {

                        statename1= c1.getString(0);

                    }
                    c1.close();
                    String cityname1="";
                    Cursor c2 = Splash0.db.rawQuery("SELECT " + "cityname" + " FROM " + Tablecreation.CityMasterFetch + " WHERE " + "id='" + citycode1 + "'", null);
                    while (c2.moveToNext()) {

                        cityname1= c2.getString(0);

                    }
                    c2.close();
                    // When the position changes, the country listener runs and refreshes
                    // countrycode and the state suggestions.
                    ArrayAdapter<String> myAdap = (ArrayAdapter<String>) countrySP.getAdapter();
                    int spinnerPosition = myAdap.getPosition(countryname1);
                    countrySP.setSelection(spinnerPosition);

                    // These setText calls fire the state and town watchers in turn. statecode and
                    // citycode are resolved again, and focus hops to town and then to pincode
                    // before the next line moves it to the full name field.
                    selectstateAT.setText(statename1);
                    towncityAt.setText(cityname1);
                    fullnameET.requestFocus();



                }
                cursor.close();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });








   selectaddresstypeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
       @Override
       public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
           // The address type id is resolved the same way as the country, so a name with no row
           // keeps the previous id.
           AdreessTypename= ((TextView)view).getText().toString();
           Cursor addresstypecursor = Splash0.db.rawQuery("SELECT " + "id" + " FROM " + Tablecreation.AddressTypeFetch + " WHERE " + "addresstype=?", new String[]{AdreessTypename});
           while (addresstypecursor.moveToNext()) {
               AdreessTypeid = addresstypecursor.getString(0);
           }
           addresstypecursor.close();
       }

       @Override
       public void onNothingSelected(AdapterView<?> parent) {

       }
   });


        addaddressBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectstateAT.getText().toString().length() == 0) {
                    Utility.showToastred(R.string.stateprovide,AddNewAddress.this);
                } else if (towncityAt.getText().toString().length() == 0) {
                    Utility.showToastred(R.string.towncityAt,AddNewAddress.this);
                } else if (pincodeAT.getText().toString().length() == 0) {
                    Utility.showToastred(R.string.pincodeAT,AddNewAddress.this);
                } else if (pincodeid.equals("0")) {
                    Utility.showToastred(R.string.invalidcodeAT,AddNewAddress.this);
                } else if (fullnameET.getText().toString().length() == 0) {
                    Utility.showToastred(R.string.fullnamee,AddNewAddress.this);
                } else if (mobilenumberET.getText().toString().length() == 0) {
                    Utility.showToastred(R.string.mobilenumberr,AddNewAddress.this);
                } else if (address1AT.getText().toString().length() == 0) {
                    Utility.showToastred(R.string.address1AT,AddNewAddress.this);
                } else {
                    RequestParams params=new RequestParams();
                    // Mode 1 edits an existing address: the request carries its id and only
                    // modification fields. Any other value creates a new address with creation
                    // fields and stampuser added.
                    if(ChooseYourAddress.adreessaction==1){


                        params.put("id",ChooseYourAddress.adreessModel.getId());
                        params.put("countryid",countrycode);
                        params.put("userid",ConstantsValue.PK_UrbanUserId);
                        params.put("name",fullnameET.getText().toString());
                        params.put("mobile",mobilenumberET.getText().toString());
                        params.put("pincode",pincodeid);
                        params.put("address1",address1AT.getText().toString());
                        params.put("address2",address2AT.getText().toString());
                        params.put("address3",address3AT.getText().toString());
                        params.put("cityid", citycode);
                        params.put("stateid", statecode);
                        params.put("addresstypeid", AdreessTypeid);

                        params.put("modifydate", "");
                        params.put("modifytime", "");
                        params.put("stampid", ConstantsValue.PK_UrbanUserId);


                        editressmasteradd(params);

                    }else{
                        params.put("countryid",countrycode);
                        params.put("userid",ConstantsValue.PK_UrbanUserId);
                        params.put("name",fullnameET.getText().toString());
                        params.put("mobile",mobilenumberET.getText().toString());
                        params.put("pincode",pincodeid);
                        params.put("address1",address1AT.getText().toString());
                        params.put("address2",address2AT.getText().toString());
                        params.put("address3",address3AT.getText().toString());
                        params.put("cityid", citycode);
                        params.put("stateid", statecode);
                        params.put("addresstypeid", AdreessTypeid);

                        params.put("creationdate", "");
                        params.put("creationtime", "");
                        params.put("modifydate", "");
                        params.put("modifytime", "");
                        params.put("stampid", ConstantsValue.PK_UrbanUserId);
                        params.put("stampuser", ConstantsValue.Name);

                        addressmasteradd(params);
                    }



                }

            }
        });



// This block runs after every listener is registered, so each setText below fires its watcher and
// resolves the ids from the saved names. In the other order, pincodeid would stay "0" and the edit
// would fail the invalid-pincode check.
if(ChooseYourAddress.adreessaction==1){
    // Any exception in the prefill, such as a null adreessModel, stops it partway; fields already
    // set keep their values and the button still gets the edit label.
    try{
        ArrayAdapter<String> myAdap = (ArrayAdapter<String>) countrySP.getAdapter();
        int spinnerPosition = myAdap.getPosition(ChooseYourAddress.adreessModel.getCountryname());
        countrySP.setSelection(spinnerPosition);

        selectstateAT.setText(ChooseYourAddress.adreessModel.getStatename());

        towncityAt.setText(ChooseYourAddress.adreessModel.getCityname());

        // Setting the pincode resolves pincodeid and, through its watcher, rewrites country, state
        // and town from the pincode's own row, then focuses the full name field.
        pincodeAT.setText(ChooseYourAddress.adreessModel.getPincodeval());

        fullnameET.setText(ChooseYourAddress.adreessModel.getName());

        mobilenumberET.setText(ChooseYourAddress.adreessModel.getMobile());

        address1AT.setText(ChooseYourAddress.adreessModel.getAddress1());

        address2AT.setText(ChooseYourAddress.adreessModel.getAddress2());

        address3AT.setText(ChooseYourAddress.adreessModel.getAddress3());

        ArrayAdapter<String> addresstypeAdap = (ArrayAdapter<String>) selectaddresstypeSP.getAdapter();

        // The saved address type is matched by its display name, so it must equal an addresstype
        // row exactly; otherwise getPosition gives -1.
        int addresstypePosition = addresstypeAdap.getPosition(ChooseYourAddress.adreessModel.getAddressname());

        selectaddresstypeSP.setSelection(addresstypePosition);

        // Puts the cursor at the end of the prefilled name.
        fullnameET.setSelection(fullnameET.getText().toString().length());
    }catch (Exception e){
        e.printStackTrace();
    }
   addaddressBT.setText(getString(R.string.editaddress));



}else{
    addaddressBT.setText(getString(R.string.addaddress));
}






    }




    /**
     * Loads every country name, in the order the query returns them, into the country spinner;
     * these names are what the selection listener and the pincode watcher look up.
     */
    public void getcountryspinner(){

        ArrayList<String> countrynameList = new ArrayList<String>();
           Cursor countycursor = Splash0.db.rawQuery("SELECT " + "countryname" + " FROM " + Tablecreation.CountryMasterFetch, null);
        while (countycursor.moveToNext()) {

            countrynameList.add(countycursor.getString(0));

        }
        countycursor.close();

        ArrayAdapter<String> countryspinneradapter = new ArrayAdapter<String>(AddNewAddress.this, android.R.layout.simple_spinner_item, countrynameList);
        countryspinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        countrySP.setAdapter(countryspinneradapter);
    }

    /**
     * Loads the address type names the same way; the spinner text must equal the addresstype
     * column for the id lookup in the selection listener to match.
     */
    public void getaddresstype(){

        ArrayList<String> addresstypelist = new ArrayList<String>();
        Cursor addresstypecursor = Splash0.db.rawQuery("SELECT " + "addresstype" + " FROM " + Tablecreation.AddressTypeFetch, null);
        while (addresstypecursor.moveToNext()) {

            addresstypelist.add(addresstypecursor.getString(0));


        }

        addresstypecursor.close();
        ArrayAdapter<String> addresstypeadpter = new ArrayAdapter<String>(AddNewAddress.this, android.R.layout.simple_spinner_item, addresstypelist);
        addresstypeadpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        selectaddresstypeSP.setAdapter(addresstypeadpter);
    }

//addressmasteradd

    private void addressmasteradd(final RequestParams params) {

        // Posts a new address with a 40-second timeout and the authorization header. The dialog is
        // shown only if it is not already visible, and a retry shows it again because onFailure
        // dismisses it first.
        if (!customProgress.isShowing()) {
            customProgress.show();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.addressmasteradd, params, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(String response) {
                // An exception while showing the toast or opening the next screen is only printed.
                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }

                    Utility.showToastgreen(R.string.adressadd,AddNewAddress.this);
                    // ChooseYourAddress is started without calling finish(), so this form stays
                    // open beneath it.
                    Intent intent = new Intent(AddNewAddress.this, ChooseYourAddress.class);
                    startActivity(intent);
                } catch (Exception jsonEx) {
                    jsonEx.printStackTrace();
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    // The server has already accepted the address here, so it is not posted again.
                }



            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Only the status code is logged; the error and response body are dropped.
                Log.d("AMs", "" + statusCode);
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                // A network or HTTP failure gets a single automatic retry with the same params.
                // After the flag is set, a further failure only logs.
                if (!addressmasteradd) {
                    addressmasteradd = true;
                    addressmasteradd(params);
                }
            }
        });

    }




    //addressmasterupdated
    private void editressmasteradd(final RequestParams params) {

        // Same request flow as addressmasteradd, but posts to the update endpoint and uses its own
        // retry flag.
        if (!customProgress.isShowing()) {
            customProgress.show();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.addressmasterupdated, params, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(String response) {
                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }

                    Utility.showToastgreen(R.string.addressedit,AddNewAddress.this);
                    Intent intent = new Intent(AddNewAddress.this, ChooseYourAddress.class);
                    startActivity(intent);
                } catch (Exception jsonEx) {
                    jsonEx.printStackTrace();
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    // Unlike the add path, an exception while handling a success response also
                    // triggers the retry. It shares the flag with onFailure, so at most one retry
                    // happens, whichever path fires first.
                    if (!editressmasteradd) {
                        editressmasteradd = true;

                        editressmasteradd(params);
                    }
                }



            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("AMs", "" + statusCode);
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                // The flag is set before the recursive call, so a failure of the retry itself ends
                // after logging and dismissing the dialog.
                if (!editressmasteradd) {
                    editressmasteradd = true;

                    editressmasteradd(params);
                }
            }
        });

    }




}
