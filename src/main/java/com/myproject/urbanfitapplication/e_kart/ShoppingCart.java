/*
 * Shows the user's shopping cart and save-for-later list. Each list is fetched from the server,
 * filled in with item details from the local SQLite item tables, and bound to its own
 * RecyclerView. onCreate sets the global Gold flag from the local plan table, then starts
 * LoadCartitem; a successful parse there ends by calling Loadsaveforlater, so one call refreshes
 * both lists, the cart total and the progress dialog. Row buttons in the two adapters post
 * quantity changes, moves between the lists and removals, and each of those requests calls
 * LoadCartitem again on a non-null success response so the screen is redrawn from server state.
 * The network methods share one progress dialog, and each has its own boolean flag that allows one
 * automatic retry after a failure or an exception while handling the response.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.model.ItemCartModel;
import com.myproject.urbanfitapplication.e_kart.model.SaveforlaterModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A plain Activity that hosts both lists. Much of the state it reads and writes lives in static
 * ConstantsValue fields (user id, Gold flag, category ids, cart count) and in the static database
 * handle Splash0.db, not in instance fields.
 */
public class ShoppingCart extends Activity{
    /**
     * Rebuilt from scratch on every successful cart load instead of being notified of changes, so
     * any reference held to an older adapter goes stale after a reload.
     */
    CartAdapter cartAdapter;
    SaveForLaterAdapter saveForLaterAdapter;
    /**
     * Shared by both loaders but reassigned to a new instance each time, because a LayoutManager
     * can only be attached to one RecyclerView at a time.
     */
    LinearLayoutManager layoutManager;
    RecyclerView addtocart,saveforletter;
    /**
     * Both lists are replaced, not cleared, at the start of each load; the adapter built
     * afterwards keeps a reference to the new list object it was given.
     */
    ArrayList<ItemCartModel> itemCartModel=new ArrayList<>();
    ArrayList<SaveforlaterModel> itemSaveforlaterModel=new ArrayList<>();
    /**
     * Hidden while the cart is empty; its label carries the computed cart total, and tapping it
     * opens OrderSummary.
     */
    Button total3BT;
    TextView savedforlaterTV;
    /**
     * ham_iconIV acts as the back control; noitemcartIV is the empty-cart placeholder that
     * LoadCartitem shows when no row survives filtering.
     */
    LinearLayout ham_iconIV,savedforlaterlay,noitemcartIV;
    /**
     * Whole currency units: each unit price is truncated to int before it is multiplied by the
     * quantity, so fractional parts of prices are dropped from the totals.
     */
    int totalcartPrice=0,totalsavetolatertPrice=0;

    /**
     * One retry flag per network method. Each flag is set before its single automatic retry and is
     * never cleared in this class, so each method gets at most one retry for the life of the
     * activity.
     */
    boolean reloadLoadCartitem=false,reloadLoadsaveforlater=false,reloadaddsavelater=false,reloadmovetocart=false,reloadremovefromcart=false,reloadremovefromsaveforlater=false,reloaduseritemcartupdate=false,reloaduseritemsaveforlaterupdate=false;

    /** Custom Progress Dialog */
    CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.e_shopping_cart);

        //If null then open database ...
        if (Splash0.db == null) {

            // All SQL in this class goes through the static Splash0.db handle, so it is opened
            // here if nothing has opened it yet; MODE_PRIVATE keeps the file private to the app.
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }

        //Define Progress Bar
        customProgress=new CustomProgress(this,R.drawable.progress);

        addtocart= (RecyclerView) findViewById(R.id.addtocart);
        saveforletter= (RecyclerView) findViewById(R.id.listsaveforlater);
        total3BT= (Button) findViewById(R.id.total3);
        savedforlaterTV= (TextView) findViewById(R.id.savedforlater);
        ham_iconIV= (LinearLayout) findViewById(R.id.ham_icon);
        savedforlaterlay= (LinearLayout) findViewById(R.id.savedforlaterlay);
        noitemcartIV= (LinearLayout) findViewById(R.id.noitemcart);
        // Every section starts hidden; the loaders decide what becomes visible once their
        // responses are parsed, so the screen never shows stale or empty lists before data
        // arrives.
        savedforlaterlay.setVisibility(View.GONE);
        total3BT.setVisibility(View.GONE);
        addtocart.setVisibility(View.GONE);
        saveforletter.setVisibility(View.GONE);
        noitemcartIV.setVisibility(View.GONE);

        //Check Gold User...
        Cursor usercur=Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PlanPaymentTrsc+" WHERE plantype='Gold' AND planstatus='Y'", null);
        // Any matching row, one or several, counts as an active Gold plan. The cursor is closed
        // right after counting, since only the count is needed.
        int cnt=usercur.getCount();
        usercur.close();
        if(cnt>=1)
        {
            // This global flag decides how LoadCartitem sums prices and which lock icon and
            // upgrade tap behaviour both adapters use, so it must be set before the first load
            // starts.
            ConstantsValue.IS_GoldUser=true;
        }
        else
        {
            ConstantsValue.IS_GoldUser=false;
        }
        //Call API to Load Add to cart Item ...
        RequestParams params=new RequestParams();
        // Starts the load chain: the cart request first, and on a successful parse the
        // save-for-later request.
        LoadCartitem(params);

        // Before leaving, a still-unset main category is filled in so that whatever screen is
        // shown next has a category to work with.
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is the sentinel for "no category chosen"; the same sentinel check appears in
                // LoadCartitem, which may already have replaced it with the first cart item's
                // category.
                if(ConstantsValue.MainCatID.equals("0"))
                {
                    Cursor maincat=Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.MainCategoryMaster,null);
                    if(maincat.moveToNext())
                    {
                        // Takes column 0 of the first row in table order; if the table is empty,
                        // the sentinel stays "0".
                        ConstantsValue.MainCatID=maincat.getString(0);
                    }
                    maincat.close();

                }
                // Closes this screen and returns to whatever activity started it.
                finish();
            }
        });
        total3BT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OrderSummary is started with no extras, so nothing from this screen's lists is
                // passed to it through the Intent.
                Intent intent=new Intent(getApplicationContext(),OrderSummary.class);
                startActivity(intent);
            }
        });
    }


    //LoadAdd to Item from server ...
    public void LoadCartitem(RequestParams params)
    {
        // Shows the shared dialog only if it is not already up, so chained or retried requests
        // reuse one dialog instead of stacking several.
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client=new AsyncHttpClient();
        // AsyncHttpClient takes the timeout in milliseconds, so each request here waits up to 40
        // seconds.
        client.setTimeout(40000);
        // Every request in this class sends the same Authorization header pair from EndPoints.
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);
        // The user id is appended to the URL path and the request body is empty; the response
        // arrives on the main thread, which is why the handler can touch views directly.
        client.post(EndPoints.useritemcartgetdetail+ConstantsValue.PK_UrbanUserId,params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // A null body does nothing: no list is rebuilt, no retry is made and the dialog
                // shown above is not dismissed here.
                if(response!=null) {
                    try {
                        // The list and the total are reset before parsing, so a partial parse
                        // followed by the retry in the catch block starts over from zero instead
                        // of adding items twice.
                        itemCartModel=new ArrayList<>();
                        totalcartPrice=0;


                        // The body must be a top-level JSON array; anything else throws a
                        // JSONException, which lands in the catch block and triggers the single
                        // retry.
                        JSONArray jsonArray = new JSONArray(response);
                        // Counts every entry the server returned, including entries that the local
                        // lookup or the zero-price filter below later drops, so it can be larger
                        // than the number of rows shown.
                        ConstantsValue.CartCount=jsonArray.length();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // getString throws if a key is missing, which aborts the whole load
                            // into the catch block rather than skipping only this entry.
                            String itemcode=jsonObject.getString("itemcode");
                            String id=jsonObject.getString("id");
                            String userid=jsonObject.getString("userid");
                            String qty=jsonObject.getString("qty");
                            String stampdate=jsonObject.getString("stampdate");
                            String stamptime=jsonObject.getString("stamptime");
                            String stock=jsonObject.getString("stock");

                            //Get Image from Local Database  (ItemMaster)
                            String itemImage="",rate="",weghtname="",maincatname="",subcat1name="",subcat2name="",itemtypename="",flavourname="";
                            String Maincatid="",subcat1id="",subcat2id="",fillavourid="",itemtypeid="",weightid="",servingid="",servingname="",quntityid="",quntityname="",goldrate="",discountrate="";
                            String delivery="",itemdetailname="";
                            // The item code is bound as a query argument, not concatenated, and is
                            // matched against the id column of the local item table.
                            Cursor itemcur=Splash0.db.rawQuery("SELECT itemimage,rate,discountrate,maincatid,subcatid1,subcatid2,flavourid,itemtypeid,weightid,servingid,qtyid,goldrate,deliverystamp,fullItemName FROM " + Tablecreation.ItemMasterFetchNew+" WHERE id=?", new String[]{itemcode});

                            // If no local row matches, the item is skipped completely: it adds
                            // nothing to the list or the total. If several rows match, each one
                            // adds a list entry and its own amount to the total.
                            while (itemcur.moveToNext())
                            {
                                // Column indexes follow the SELECT order above (0 image, 1 rate, 2
                                // discountrate, 11 goldrate and so on); reordering the SELECT
                                // means renumbering all of these reads.
                                itemImage=itemcur.getString(0);
                                rate=itemcur.getString(1);
                                discountrate=itemcur.getString(2);
                                Maincatid=itemcur.getString(3);
                                subcat1id=itemcur.getString(4);
                                subcat2id=itemcur.getString(5);
                                fillavourid=itemcur.getString(6);
                                itemtypeid=itemcur.getString(7);
                                weightid=itemcur.getString(8);
                                servingid=itemcur.getString(9);
                                quntityid=itemcur.getString(10);
                                goldrate=itemcur.getString(11);
                                delivery=itemcur.getString(12);
                                itemdetailname=itemcur.getString(13);

                                //Now Get Name...

                                /*1. MAINCAT NAME*/
                                maincatname=SQLOperation.GetMainCatName(Maincatid);
                                /*2. SubCat1 Name*/
                                subcat1name=SQLOperation.Getsubcat1name(subcat1id);
                                /*3. SubCat2 Name*/
                                subcat2name=SQLOperation.Getsubcat2name(subcat2id);
                                /*4. Item Type Name*/
                                itemtypename=SQLOperation.Getitemtypename(itemtypeid);
                                /*5. Flavour Name*/
                                flavourname=SQLOperation.Getflavourname(fillavourid);
                                /*6. WEIGH NAME*/
                                weghtname=SQLOperation.Getweghtiname(weightid);
                                /*7. SERVING NAME*/
                                servingname=SQLOperation.Getservingname(servingid);
                                /*8. QUNTITY NAME*/
                                quntityname=SQLOperation.Getqtyname(quntityid);

                                //Normal User ..
                                if(!ConstantsValue.IS_GoldUser) {

                                    //Calculate Sub total...
                                    totalcartPrice=totalcartPrice+(Integer.parseInt(qty)*(int)Double.parseDouble(discountrate));
                                }
                                //Gold User ..
                                else
                                {
                                    //Calculate Sub total...
                                    try
                                    {
                                        // Gold members pay discountrate less goldrate percent. For
                                        // example, discountrate 200 and goldrate 10 give price 20
                                        // and rateval 180, so qty 2 adds 360. The non-Gold branch
                                        // above instead adds qty times the truncated discountrate,
                                        // here 2 × 200 = 400.
                                        Double price=  Double.parseDouble(discountrate)*Double.parseDouble(goldrate)/100;

                                        Double rateval=Double.parseDouble(discountrate)-price;
                                        // rateval is truncated per unit before multiplying: 179.6
                                        // becomes 179, so qty 3 adds 537, not 538.
                                        totalcartPrice=totalcartPrice+(Integer.parseInt(qty)*(int)Double.parseDouble(String.valueOf(rateval)));
                                    }
                                    catch (Exception e)
                                    {
                                        // If goldrate or discountrate cannot be parsed, this row
                                        // adds nothing to the Gold total. The row can still be
                                        // added to the list below, because the off-percentage and
                                        // pricecal blocks catch their own exceptions.
                                        e.printStackTrace();
                                    }
                                }

                                /*Set Other Category ID*/
                                if(ConstantsValue.MainCatID.equals("0"))
                                {
                                    // Each global category id is replaced only while it still
                                    // holds the "0" sentinel, so the first cart item to reach here
                                    // sets it and later items leave it as is.
                                    ConstantsValue.MainCatID=Maincatid;
                                }
                                if(ConstantsValue.SubCatID1.equals("0"))
                                {
                                    ConstantsValue.SubCatID1=subcat1id;
                                }
                                //Calculate Off Percentage
                                if(!(rate.equals("0") || (discountrate.equals("0"))))
                                {
                                    // Rows whose rate or discountrate is exactly the string "0"
                                    // skip this whole block and never reach the list, even though
                                    // their amount was already added to totalcartPrice above.
                                    int offpercentageval=0;
                                    try
                                    {
                                        // Percentage saved against the list rate, truncated: rate
                                        // 250 and discountrate 200 give (50 / 250) × 100 = 20. If
                                        // parsing fails it stays 0.
                                        offpercentageval=(int) ((Double.parseDouble(rate)-Double.parseDouble(discountrate))/Double.parseDouble(rate)*100);
                                    } catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                    //Gold price ...
                                    int pricecal=0;
                                    try
                                    {
                                        Double price=  Double.parseDouble(discountrate)*Double.parseDouble(goldrate)/100;
                                        // Computed for every user, Gold or not, and shown in the
                                        // row's third price field. With discountrate 200 and
                                        // goldrate 10 it is 180. If goldrate is empty or
                                        // unparsable it stays 0.
                                        pricecal=(int)(Double.parseDouble(discountrate)-price);
                                    } catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                    //Add Itemmodel ArrayList
                                    itemCartModel.add(new ItemCartModel(Maincatid,itemcode,id,userid,qty,stampdate,stamptime,itemtypename,rate,discountrate,itemImage,maincatname,subcat1name,subcat2name,flavourname,weghtname,servingname, quntityname, String.valueOf(offpercentageval),itemdetailname, String.valueOf(pricecal),itemtypeid,subcat1id,subcat2id,fillavourid,weightid,servingid,quntityid,stock,delivery));

                                }
                            }
                            // Closed once per cart entry, after all matching rows are read, so the
                            // loop does not leave one open cursor per item.
                            itemcur.close();


                        }
                        // The label is set even when the button is about to be hidden below, so it
                        // always matches the freshly summed total.
                        total3BT.setText(getString(R.string.total1)+" "+getString(R.string.curancy)+" "+totalcartPrice);

                        //Create Adapter for load CartItem ...
                        cartAdapter=new CartAdapter(ShoppingCart.this,itemCartModel);
                        // A new LayoutManager is needed because the shared field may currently
                        // belong to the save-for-later RecyclerView.
                        layoutManager
                                = new LinearLayoutManager(
                                ShoppingCart.this,
                                LinearLayoutManager.VERTICAL,
                                false);
                        addtocart.setLayoutManager(layoutManager);
                        addtocart.setAdapter(cartAdapter);
                        // Visibility depends on the filtered list, not on the server count: items
                        // dropped by the local lookup or the zero-price filter can leave an empty
                        // cart screen while CartCount is non-zero.
                        if(itemCartModel.size()>0)
                        {
                            addtocart.setVisibility(View.VISIBLE);
                            noitemcartIV.setVisibility(View.GONE);
                            total3BT.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            addtocart.setVisibility(View.GONE);
                            noitemcartIV.setVisibility(View.VISIBLE);
                            total3BT.setVisibility(View.GONE);
                        }
                        //LoadSave forlater Item ...
                        RequestParams params1=new RequestParams();
                        // The dialog is left showing on purpose; Loadsaveforlater reuses it and
                        // dismisses it when the second list is done.
                        Loadsaveforlater(params1);

                    }
                    catch (Exception e)
                    {
                        // Reached when parsing, a database read, or an integer parse of qty (in
                        // the non-Gold sum) throws; the dialog is dismissed before the retry shows
                        // it again.
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        // A single retry with empty params, matching the original request; after
                        // that the flag blocks further retries.
                        if(!reloadLoadCartitem)
                        {
                            reloadLoadCartitem=true;
                            RequestParams params=new RequestParams();
                            LoadCartitem(params);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Network or HTTP errors land here. The same single retry rule applies, shared
                // with the parse-error path through the one flag.
                Log.d("MSG","MSG");
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadLoadCartitem)
                {
                    reloadLoadCartitem=true;
                    RequestParams params=new RequestParams();
                    LoadCartitem(params);
                }
            }

        });

    }

    //LoadAdd to SaveForlater Item from server ...
    public void Loadsaveforlater(RequestParams params) {
        // Usually called while LoadCartitem's dialog is still up, so in that case this check does
        // not show a second one.
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);
        // The same URL shape as the cart request: a base endpoint plus the user id, with an empty
        // body.
        client.post(EndPoints.saveforlatergetdetail + ConstantsValue.PK_UrbanUserId, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if(response!=null) {
                    try {
                        // Reset for the same reason as in LoadCartitem: a retried parse must not
                        // add to a half-built list or total.
                        itemSaveforlaterModel=new ArrayList<>();
                        totalsavetolatertPrice=0;
                        // The top level must again be a JSON array; an empty array produces an
                        // empty list and hides the whole section below.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id=jsonObject.getString("id");
                            String userid=jsonObject.getString("userid");
                            String itemcode=jsonObject.getString("itemcode");
                            String qty=jsonObject.getString("qty");
                            String stampdate=jsonObject.getString("stampdate");
                            String stamptime=jsonObject.getString("stamptime");
                            String stock=jsonObject.getString("stock");

                            //Get Image from Local Database  (ItemMaster)
                            String itemImage="",rate="",weghtname="",maincatname="",subcat1name="",subcat2name="",itemtypename="",flavourname="";
                            String Maincatid="",subcat1id="",subcat2id="",fillavourid="",itemtypeid="",weightid="",servingid="",servingname="",quntityid="",quntityname="",goldrate="",discountrate="";
                            String delivery="",itemdetailname="";
                            // Same local item lookup as the cart: an unmatched item code is
                            // skipped, and duplicate matches each add a row.
                            Cursor itemcur=Splash0.db.rawQuery("SELECT itemimage,rate,discountrate,maincatid,subcatid1,subcatid2,flavourid,itemtypeid,weightid,servingid,qtyid,goldrate,deliverystamp,fullItemName FROM " + Tablecreation.ItemMasterFetchNew+" WHERE id=?", new String[]{itemcode});

                            // The column order must match the SELECT above, exactly as in the cart
                            // loader.
                            while (itemcur.moveToNext())
                            {
                                itemImage=itemcur.getString(0);
                                rate=itemcur.getString(1);
                                discountrate=itemcur.getString(2);
                                Maincatid=itemcur.getString(3);
                                subcat1id=itemcur.getString(4);
                                subcat2id=itemcur.getString(5);
                                fillavourid=itemcur.getString(6);
                                itemtypeid=itemcur.getString(7);
                                weightid=itemcur.getString(8);
                                servingid=itemcur.getString(9);
                                quntityid=itemcur.getString(10);
                                goldrate=itemcur.getString(11);
                                delivery=itemcur.getString(12);
                                itemdetailname=itemcur.getString(13);

                                //Now Get Name...

                                /*1. MAINCAT NAME*/
                                maincatname=SQLOperation.GetMainCatName(Maincatid);
                                /*2. SubCat1 Name*/
                                subcat1name=SQLOperation.Getsubcat1name(subcat1id);
                                /*3. SubCat2 Name*/
                                subcat2name=SQLOperation.Getsubcat2name(subcat2id);
                                /*4. Item Type Name*/
                                itemtypename=SQLOperation.Getitemtypename(itemtypeid);
                                /*5. Flavour Name*/
                                flavourname=SQLOperation.Getflavourname(fillavourid);
                                /*6. WEIGH NAME*/
                                weghtname=SQLOperation.Getweghtiname(weightid);
                                /*7. SERVING NAME*/
                                servingname=SQLOperation.Getservingname(servingid);
                                /*8. QUNTITY NAME*/
                                quntityname=SQLOperation.Getqtyname(quntityid);

                                //Calculate Sub total...
                                totalsavetolatertPrice=totalsavetolatertPrice+(Integer.parseInt(qty)*(int)Double.parseDouble(discountrate));
                                //Calculate Off Percentage
                                if(!(rate.equals("0") || (discountrate.equals("0"))))
                                {
                                    // The sum above always uses discountrate, with no Gold
                                    // discount, and rows with a "0" rate or discountrate are
                                    // excluded here just as in the cart.
                                    int offpercentageval=0;
                                    try
                                    {
                                        // Same truncated formula as the cart: rate 250 and
                                        // discountrate 200 give 20.
                                        offpercentageval=(int) ((Double.parseDouble(rate)-Double.parseDouble(discountrate))/Double.parseDouble(rate)*100);
                                    } catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                    //Gold price ...
                                    int pricecal=0;
                                    try
                                    {
                                        Double price=  Double.parseDouble(discountrate)*Double.parseDouble(goldrate)/100;
                                        // Gold price shown in the third price field, computed for
                                        // all users the same way as in the cart: 200 less 10 % is
                                        // 180.
                                        pricecal=(int)(Double.parseDouble(discountrate)-price);
                                    } catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                    //Add Itemmodel ArrayList
                                    itemSaveforlaterModel.add(new SaveforlaterModel(itemcode,id,userid,qty,stampdate,stamptime,itemtypename,rate,discountrate,itemImage,maincatname,subcat1name,subcat2name,flavourname,weghtname,servingname, quntityname, String.valueOf(offpercentageval),itemdetailname, String.valueOf(pricecal),stock));
                                }

                            }
                            // Closed after each entry, whatever number of local rows matched.
                            itemcur.close();

                        }

                        //Create Adapter for load SaveforLater ...
                        saveForLaterAdapter=new SaveForLaterAdapter(ShoppingCart.this,itemSaveforlaterModel);
                        // The save-for-later RecyclerView gets its own new LayoutManager; the
                        // field now points here, which is harmless because the cart list already
                        // holds its own instance.
                        layoutManager
                                = new LinearLayoutManager(
                                ShoppingCart.this,
                                LinearLayoutManager.VERTICAL,
                                false);
                        saveforletter.setLayoutManager(layoutManager);
                        saveforletter.setAdapter(saveForLaterAdapter);
                        // There is no empty placeholder for this list; the heading layout and the
                        // list are both hidden when no row survives.
                        if(itemSaveforlaterModel.size()>0)
                        {
                            savedforlaterlay.setVisibility(View.VISIBLE);
                            saveforletter.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            savedforlaterlay.setVisibility(View.GONE);
                            saveforletter.setVisibility(View.GONE);
                        }
                        // This is the normal end of the load chain, where the dialog shown by
                        // LoadCartitem is finally dismissed.
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }

                    }
                    catch (Exception e)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        // A single retry; unlike the cart loader, no extra state is reset here
                        // because the list and total are reset at the top of the next parse.
                        if(!reloadLoadsaveforlater)
                        {
                            reloadLoadsaveforlater=true;
                            RequestParams params=new RequestParams();
                            Loadsaveforlater(params);
                        }
                    }

                }
                else
                {
                    // A null body ends the chain here, so the dialog is dismissed instead of
                    // waiting for data.
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                // The network-failure path shares the same flag, so at most one retry happens
                // across both error paths together.
                if(!reloadLoadsaveforlater)
                {
                    reloadLoadsaveforlater=true;
                    RequestParams params=new RequestParams();
                    Loadsaveforlater(params);
                }
                Log.d("MSG","MSG");
            }

        });

    }

    //CartItemAdapter ..
    public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

        /**
         * The same list object the loader built, not a copy, so each row's position indexes
         * straight into it.
         */
        private final ArrayList<ItemCartModel> mDisplayedValues;
        LayoutInflater inflater;
        Context context;

        /**
         * The Context is kept so the Gold upgrade tap can start an activity; inflation uses the
         * LayoutInflater taken from it here.
         */
        CartAdapter(Context context, ArrayList<ItemCartModel> filteredList) {
            this.mDisplayedValues= filteredList;
            inflater = LayoutInflater.from(context);
            this.context =context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView adds the row view itself; passing
            // parent still lets the row's layout params apply.
            View view = inflater.inflate(R.layout.e_cart_item_lay, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Row count equals the filtered list size, not CartCount.
            return mDisplayedValues.size();
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The image and the name both open item details by handing the row's item code and
            // this activity to SQLOperation.LoadItemMaster1.
            holder.itemmaster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).itemcode,ShoppingCart.this);
                }
            });
            holder.productname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).itemcode,ShoppingCart.this);
                }
            });

            //Bind
            holder.productname.setText(mDisplayedValues.get(position).mancatname+" "+mDisplayedValues.get(position).itemFullname);
            // The first price field shows the list rate, the second the discounted rate, and the
            // third the Gold price string computed as pricecal in LoadCartitem.
            holder.productprice.setText(getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.discountproductprice.setText(getString(R.string.curancy)+" "+mDisplayedValues.get(position).discountrate);
            holder.productpriceTv.setText(getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldrateval);
            // Shows the server-side quantity as loaded; the plus and minus handlers change this
            // text before the server replies.
            holder.quantity.setText(mDisplayedValues.get(position).qty);

            // Quantity increase is capped by the stock value from the cart response.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At the cap (qty 5, stock 5), a red toast is shown and no request is sent.
                    if(Integer.parseInt(mDisplayedValues.get(position).qty)==Integer.parseInt(mDisplayedValues.get(position).stock)){
                        Utility.showToastred(R.string.nomorestockavailable,ShoppingCart.this);
                    }
                    else
                    {
                        // Below the cap (qty 3, stock 5), i1 is 4 and passes the check. If qty is
                        // already above stock (qty 6, stock 5), i1 is 7, so the click silently
                        // does nothing.
                        int i1 = Integer.parseInt(mDisplayedValues.get(position).qty)+ 1;
                        if(i1<=Integer.parseInt(mDisplayedValues.get(position).stock)) {
                            // The label is updated before the server confirms; the reload after a
                            // successful update redraws every row from the server anyway.
                            holder.quantity.setText(String.valueOf(i1));
                            useritemcartupdate(mDisplayedValues.get(position).userid, mDisplayedValues.get(position).itemcode, "" + i1, mDisplayedValues.get(position).id);
                        }
                    }


                }
            });

            // Quantity cannot go below 1 here; a quantity-1 item leaves the cart only through the
            // remove button.
            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At 1, the click only writes a debug log line; no request is sent.
                    if (Integer.parseInt(mDisplayedValues.get(position).qty)==1) {

                        Log.d("AMS","AMS");
                    } else {
                        // For example, qty 3 becomes 2; the new label and the update request both
                        // use this value.
                        int i1 = Integer.parseInt(mDisplayedValues.get(position).qty) - 1;
                        holder.quantity.setText(String.valueOf(i1));
                        useritemcartupdate(mDisplayedValues.get(position).userid,mDisplayedValues.get(position).itemcode,""+i1,mDisplayedValues.get(position).id);
                    }



                }
            });

            // Moves the row to the save-for-later list using the quantity currently shown in the
            // row, which may be an updated value not yet confirmed by the server.
            holder.saveforlater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams params=new RequestParams();
                    String userid=mDisplayedValues.get(position).userid;
                    String itemcode=mDisplayedValues.get(position).itemcode;
                    String qty=holder.quantity.getText().toString();
                    params.put("userid",userid);
                    params.put("itemcode",itemcode);
                    params.put("qty",qty);
                    // The date and time stamps are sent as empty strings.
                    params.put("stampdate","");
                    params.put("stamptime","");
                    // On success addsavelater reloads both lists, which is how the moved row
                    // reappears in the save-for-later section.
                    addsavelater(params);


                }
            });

            // Removal is keyed by the row's own id from the server, not by the item code, so the
            // request targets this cart entry.
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams params=new RequestParams();
                    removefromcart(params,mDisplayedValues.get(position).id);
                }
            });


            //Product Image
            String image=mDisplayedValues.get(position).image;
            // thumbnail(0.5f) makes Glide first show a half-size version of the same image while
            // the full one loads.
            Glide
                    .with(ShoppingCart.this)
                    .load(image)
                    .thumbnail(0.5f)
                    .into( holder.itemmaster);
            // Stock below 5, including 0 and negatives, is drawn in red.
            if(Integer.parseInt(mDisplayedValues.get(position).stock)>=5)
            {
                holder.stocktv.setTextColor(getResources().getColor(R.color.black));
            }
            else
            {
                holder.stocktv.setTextColor(getResources().getColor(R.color.red));
            }

            // Exactly 1 gets the singular "Unit" label; more than 1 gets "Units". Zero or less
            // shows the out-of-stock string with the alternate rounded_edge2 background.
            if(Integer.parseInt(mDisplayedValues.get(position).stock)>0)
            {
                if(Integer.parseInt(mDisplayedValues.get(position).stock)==1)
                {
                    holder.stocktv.setText(mDisplayedValues.get(position).stock+" Unit Left");
                    holder.fulllay.setBackgroundResource(R.drawable.rounded_edge1);
                }
                else
                {
                    holder.stocktv.setText(mDisplayedValues.get(position).stock+" Units Left");
                    holder.fulllay.setBackgroundResource(R.drawable.rounded_edge1);
                }
            }
            else
            {
                holder.stocktv.setText(getString(R.string.outofstock));
                holder.fulllay.setBackgroundResource(R.drawable.rounded_edge2);
            }

            // The lock icon follows the global Gold flag set in onCreate.
            if(ConstantsValue.IS_GoldUser)
            {
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }
            else
            {
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }


            //Gold User ...
            holder.linearblack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only non-Gold users are sent to the subscription screen, with the global
                    // plan type set to "Gold" first; for Gold users the tap does nothing.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType="Gold";
                        context.startActivity(new Intent(context,SubscriptionPlan2.class));
                    }
                }
            });

        }

        /**
         * Looks up each row view once when the row is created, so binding does not repeat
         * findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView productname,productprice,discountproductprice,price,saveforlater,remove,quantity,productpriceTv,stocktv;
            ImageView itemmaster;
            ImageView minus,plus;
            ImageView goldlockIV;
            RelativeLayout fulllay;
            LinearLayout linearblack;

            ViewHolder(View view) {
                super(view);
                productname= (TextView) view.findViewById(R.id.productname);
                productprice= (TextView) view.findViewById(R.id.productprice);
                discountproductprice= (TextView) view.findViewById(R.id.discountproductprice);
                price= (TextView) view.findViewById(R.id.price);
                itemmaster= (ImageView) view.findViewById(R.id.product1);
                saveforlater= (TextView) view.findViewById(R.id.txt_saveforlater);
                remove= (TextView) view.findViewById(R.id.remove);
                quantity= (TextView) view.findViewById(R.id.txt_quntity);
                minus= (ImageView) view.findViewById(R.id.img_minus);
                plus= (ImageView) view.findViewById(R.id.img_plus);
                productpriceTv= (TextView) view.findViewById(R.id.productprice2);


                stocktv= (TextView) view.findViewById(R.id.stocktv);
                fulllay= (RelativeLayout) view.findViewById(R.id.fulllay);
                linearblack= (LinearLayout) view.findViewById(R.id.linearblack);

                // The Gold lock icon is the view with id imageView6.
                goldlockIV= (ImageView) view.findViewById(R.id.imageView6);

            }

        }
    }

    //useritemcartupdate
    public void useritemcartupdate(String userid,String item_Code,String quntity,String id) {
        // The user id, item code, new quantity and cart row id all travel in the request body.
        RequestParams params=new RequestParams();
        params.put("userid",userid);
        params.put("itemcode",item_Code);
        params.put("qty",quntity);
        params.put("id",id);
        // Shows the shared dialog only when it is not already visible, for example during a reload
        // that is still running.
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);
        // Unlike the loaders, this endpoint takes no id in the URL; the cart row is identified by
        // the id parameter.
        client.post(EndPoints.useritemcartupdate, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if(response!=null) {
                    try {

                        //Load Cart Item...
                        RequestParams params1=new RequestParams();
                        // The reload only starts its request here; it redraws the cart and the
                        // save-for-later list once its own response arrives.
                        LoadCartitem(params1);


                        // Dismissed right after the reload starts, so the dialog can disappear
                        // while the reload request is still in flight.
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                    }
                    catch (Exception e)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        // The retry repeats the call with the same four arguments, building a
                        // fresh params object inside the call.
                        if(!reloaduseritemcartupdate)
                        {
                            reloaduseritemcartupdate=true;
                            useritemcartupdate(userid, item_Code, quntity, id);

                        }
                    }

                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG","MSG");
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloaduseritemcartupdate)
                {
                    reloaduseritemcartupdate=true;
                    useritemcartupdate(userid, item_Code, quntity, id);

                }

            }
        });
    }

    //useritemsaveforlaterupdate
    public void useritemsaveforlaterupdate(String userid,String item_Code,String quntity,String id) {
        // Same request shape as the cart update, posted to the save-for-later update endpoint
        // instead.
        RequestParams params=new RequestParams();
        params.put("userid",userid);
        params.put("itemcode",item_Code);
        params.put("qty",quntity);
        params.put("id",id);
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);
        client.post(EndPoints.useritemsaveforlaterupdate, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if(response!=null) {
                    try {

                        //Load Cart Item...
                        RequestParams params1=new RequestParams();
                        // Reloading the cart is enough to refresh this list too, because a
                        // successful cart parse ends by calling Loadsaveforlater.
                        LoadCartitem(params1);


                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                    }
                    catch (Exception e)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        if(!reloaduseritemsaveforlaterupdate)
                        {
                            reloaduseritemsaveforlaterupdate=true;
                            useritemsaveforlaterupdate(userid, item_Code, quntity, id);

                        }
                    }

                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG","MSG");
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloaduseritemsaveforlaterupdate)
                {
                    reloaduseritemsaveforlaterupdate=true;
                    useritemsaveforlaterupdate(userid, item_Code, quntity, id);

                }

            }
        });
    }

    /**
     * Posts the params built by the cart row's save-for-later button, and on success reloads both
     * lists.
     */
    private void addsavelater(RequestParams params) {
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client=new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);
        // The body carries the user id, item code, quantity and empty stamps, all set by the
        // caller.
        client.post(EndPoints.saveforlateradd,params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if(response!=null) {
                    try {

                        //Load Cart Item...
                        RequestParams params=new RequestParams();
                        // This params is a new local object that shadows the method parameter only
                        // inside this block; the catch block below still retries with the caller's
                        // original params.
                        LoadCartitem(params);


                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                    }
                    catch (Exception e)
                    {
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        if(!reloadaddsavelater)
                        {
                            reloadaddsavelater=true;
                            // The retry reuses the same RequestParams object, so the same quantity
                            // and item are sent again.
                            addsavelater(params);
                        }
                    }

                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG","MSG");
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadaddsavelater)
                {
                    reloadaddsavelater=true;
                    addsavelater(params);
                }
            }
        });
    }

    /**
     * Posts the params built by the save-for-later row's move button to the cart-add endpoint.
     */
    private void movetocart(RequestParams params) {

        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);
        // The body has the same fields as addsavelater, sent to the cart-add endpoint.
        client.post(EndPoints.useritemcartadd, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if(response!=null) {
                    try {

                        // The reply must be a JSON object with a "Msg" key; a missing key or
                        // non-object body throws into the catch block and causes one retry.
                        JSONObject jobjt=new JSONObject(response);
                        String Msg=jobjt.getString("Msg");
                        // Only this exact message triggers the toast; any other message goes
                        // straight to the reload.
                        if(Msg.equals("Added Already"))
                        {
                            Toast.makeText(ShoppingCart.this, "Added Already", Toast.LENGTH_SHORT).show();
                        }


                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }

                        //Load Cart Item...
                        RequestParams params=new RequestParams();
                        // Both lists are reloaded whatever the message was.
                        LoadCartitem(params);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        if(!reloadmovetocart)
                        {
                            reloadmovetocart=true;
                            // The retry sends the original params again.
                            movetocart(params);
                        }
                    }

                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG","MSG");
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadmovetocart)
                {
                    reloadmovetocart=true;
                    movetocart(params);

                }
            }
        });
    }

    /**
     * The cart row id goes in the URL; the params passed in are empty.
     */
    private void removefromcart(RequestParams params,String id) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);
        // The id is concatenated straight onto the endpoint path.
        client.post(EndPoints.useritemcartdelete + id, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if(response!=null) {
                    try {

                        // Dismissed before the reload; LoadCartitem then shows the dialog again
                        // because it is no longer showing.
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }

                        //Load Cart Item...
                        RequestParams params=new RequestParams();
                        LoadCartitem(params);

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        if(!reloadremovefromcart)
                        {
                            reloadremovefromcart = true;
                            // A fresh empty params object is enough for the retry, since the id
                            // travels in the URL.
                            RequestParams params=new RequestParams();
                            removefromcart(params,id);
                        }
                    }

                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG","MSG");
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadremovefromcart)
                {
                    reloadremovefromcart = true;
                    RequestParams params=new RequestParams();
                    removefromcart(params,id);

                }
            }
        });
    }

    /**
     * Same shape as removefromcart, using the save-for-later delete endpoint and the
     * save-for-later row id.
     */
    private void removefromsaveforlater(RequestParams params,String id) {

        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);
        // The row id is concatenated onto the save-for-later delete path.
        client.post(EndPoints.saveforlaterdelete+ id, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if(response!=null) {
                    try {

                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }

                        //Load Cart Item...
                        RequestParams params=new RequestParams();
                        // The cart reload also rebuilds this list through the load chain, so the
                        // deleted row disappears from it.
                        LoadCartitem(params);

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        if(customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        if(!reloadremovefromsaveforlater)
                        {
                            reloadremovefromsaveforlater = true;
                            RequestParams params=new RequestParams();
                            // One retry with empty params; the id in the URL is unchanged.
                            removefromsaveforlater(params,id);
                        }
                    }

                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG","MSG");
                if(customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if(!reloadremovefromsaveforlater)
                {
                    reloadremovefromsaveforlater = true;
                    RequestParams params=new RequestParams();
                    removefromsaveforlater(params,id);
                }
            }
        });
    }

    //SaveForlaterItemAdapter ..
    public class SaveForLaterAdapter extends RecyclerView.Adapter<SaveForLaterAdapter.ViewHolder> {

        /**
         * Holds the exact list built by Loadsaveforlater; positions index straight into it.
         */
        private final ArrayList<SaveforlaterModel> mDisplayedValues;
        LayoutInflater inflater;
        Context context;

        SaveForLaterAdapter(Context context, ArrayList<SaveforlaterModel> filteredList) {
            this.mDisplayedValues= filteredList;
            inflater = LayoutInflater.from(context);
            this.context =context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Uses its own row layout, but the view ids looked up in ViewHolder match the cart
            // row's.
            View view = inflater.inflate(R.layout.e_saveforletar_item_lay, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.itemmaster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).itemcode,ShoppingCart.this);
                }
            });
            holder.productname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).itemcode,ShoppingCart.this);
                }
            });


            holder.productname.setText(mDisplayedValues.get(position).maincatid+" "+mDisplayedValues.get(position).itemfullname);
            holder.productprice.setText(getString(R.string.curancy)+" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(getString(R.string.curancy)+" "+mDisplayedValues.get(position).discountrate);
            holder.productpriceTv.setText(getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldrateval);
            holder.quantity.setText(mDisplayedValues.get(position).qty);

            // Same stock colour thresholds as the cart rows: below 5 is red.
            if(Integer.parseInt(mDisplayedValues.get(position).stock)>=5)
            {
                holder.stocktv.setTextColor(getResources().getColor(R.color.black));
            }
            else
            {
                holder.stocktv.setTextColor(getResources().getColor(R.color.red));
            }

            // Same unit and out-of-stock labels and backgrounds as the cart rows.
            if(Integer.parseInt(mDisplayedValues.get(position).stock)>0)
            {
                if(Integer.parseInt(mDisplayedValues.get(position).stock)==1)
                {
                    holder.stocktv.setText(mDisplayedValues.get(position).stock+" Unit Left");
                    holder.fulllay.setBackgroundResource(R.drawable.rounded_edge1);
                }
                else
                {
                    holder.stocktv.setText(mDisplayedValues.get(position).stock+" Units Left");
                    holder.fulllay.setBackgroundResource(R.drawable.rounded_edge1);
                }
            }
            else
            {
                holder.stocktv.setText(getString(R.string.outofstock));
                holder.fulllay.setBackgroundResource(R.drawable.rounded_edge2);
            }

            // Same cap logic as the cart plus button, but the change is posted through
            // useritemsaveforlaterupdate.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Equal quantity and stock, for example 2 and 2, shows the no-more-stock toast
                    // instead of sending a request.
                    if(Integer.parseInt(mDisplayedValues.get(position).qty)==Integer.parseInt(mDisplayedValues.get(position).stock)){
                        Utility.showToastred(R.string.nomorestockavailable,ShoppingCart.this);
                    }
                    else
                    {
                        int i1 = Integer.parseInt(mDisplayedValues.get(position).qty)+ 1;
                        if(i1<=Integer.parseInt(mDisplayedValues.get(position).stock)) {
                            holder.quantity.setText(String.valueOf(i1));
                            useritemsaveforlaterupdate(mDisplayedValues.get(position).userid, mDisplayedValues.get(position).itemcode, "" + i1, mDisplayedValues.get(position).id);
                        }
                    }

                }
            });

            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the cart, a quantity of 1 only writes a debug log line and sends no
                    // request.
                    if (Integer.parseInt(mDisplayedValues.get(position).qty)==1) {
                        Log.d("AMS","AMS");
                    } else {
                        int i1 = Integer.parseInt(mDisplayedValues.get(position).qty) - 1;
                        holder.quantity.setText(String.valueOf(i1));
                        useritemsaveforlaterupdate(mDisplayedValues.get(position).userid,mDisplayedValues.get(position).itemcode,""+i1,mDisplayedValues.get(position).id);
                    }
                }
            });

            // In this list the saveforlater view acts as "move to cart": it posts to the cart-add
            // endpoint with the quantity currently shown.
            holder.saveforlater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams params=new RequestParams();
                    String userid=mDisplayedValues.get(position).userid;
                    String itemcode=mDisplayedValues.get(position).itemcode;
                    String qty=holder.quantity.getText().toString();
                    params.put("userid",userid);
                    params.put("itemcode",itemcode);
                    params.put("qty",qty);
                    params.put("stampdate","");
                    params.put("stamptime","");
                    // The reply's Msg is checked for "Added Already" before both lists are
                    // reloaded.
                    movetocart(params);
                }
            });


            // The lock icon follows the same global Gold flag as the cart rows.
            if(ConstantsValue.IS_GoldUser)
            {
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }
            else
            {
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }

            //Remove from Save for Later ..
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams params=new RequestParams();
                    // Deletes by the save-for-later row id, which removefromsaveforlater appends
                    // to the URL.
                    removefromsaveforlater(params,mDisplayedValues.get(position).id);
                }
            });


            //Gold User ...
            holder.linearblack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same upgrade path as the cart rows: only non-Gold users reach the
                    // subscription screen.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType="Gold";
                        context.startActivity(new Intent(context,SubscriptionPlan2.class));
                    }
                }
            });
            //Product Image
            String image=mDisplayedValues.get(position).image;
            // Loads the item image from the local item table, with a half-size thumbnail shown
            // first.
            Glide
                    .with(ShoppingCart.this)
                    .load(image)
                    .thumbnail(0.5f)
                    .into( holder.itemmaster);
        }

        /**
         * Caches the same view ids as the cart ViewHolder, so both row layouts must define every
         * one of them or the casts here get null views.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView productname,productprice,discountproductprice,price,saveforlater,remove,quantity,productpriceTv,stocktv;
            ImageView itemmaster;
            ImageView minus,plus;
            ImageView goldlockIV;
            RelativeLayout fulllay;
            LinearLayout linearblack;

            ViewHolder(View view) {
                super(view);
                productname= (TextView) view.findViewById(R.id.productname);
                productprice= (TextView) view.findViewById(R.id.productprice);
                discountproductprice= (TextView) view.findViewById(R.id.discountproductprice);
                price= (TextView) view.findViewById(R.id.price);
                itemmaster= (ImageView) view.findViewById(R.id.product1);
                saveforlater= (TextView) view.findViewById(R.id.txt_saveforlater);
                remove= (TextView) view.findViewById(R.id.remove);
                quantity= (TextView) view.findViewById(R.id.txt_quntity);
                minus= (ImageView) view.findViewById(R.id.img_minus);
                plus= (ImageView) view.findViewById(R.id.img_plus);
                productpriceTv= (TextView) view.findViewById(R.id.productprice2);


                stocktv= (TextView) view.findViewById(R.id.stocktv);
                fulllay= (RelativeLayout) view.findViewById(R.id.fulllay);
                linearblack= (LinearLayout) view.findViewById(R.id.linearblack);

                goldlockIV= (ImageView) view.findViewById(R.id.imageView6);

            }

        }
    }
}
