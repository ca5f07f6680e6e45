/*
 * Shows the order history for the user id in ConstantsValue.PK_UrbanUserId as a filterable list.
 * onCreate wires the filter tabs and starts a chain of three POST requests: first order rows, then
 * tracking rows, then payment rows. Each request replaces one local SQLite table inside a
 * transaction, and the next step starts only after that table is committed. The last step calls
 * getorerdata, which joins the three cached tables into FulOrderMasterModel entries for
 * OrderTrackAdapter. The filter tabs only set the static status flags and rerun getorerdata
 * against the cache. Tapping a row stores its model in the static fulOrderMasterModel and then
 * opens ViewOrderDetails.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.model.FulOrderMasterModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view references, the static filter flags and one retry flag per endpoint. The loopj
 * response handlers are created on the main thread, so their callbacks run there and update this
 * activity's views directly.
 */
public class OrderHistory extends AppCompatActivity
{
    RecyclerView recyclerView;
    LinearLayout linearLayout;
    TextView allTV;
    TextView completedTV;
    TextView cancelTV;
    TextView returnTV;
    TextView pendingTV;
    /**
     * Panel holding the five filter tabs. The filter button swaps it with recyclerView, and each
     * tab hides it again and shows the list.
     */
    LinearLayout filterlinear;
    TextView countTV;
    LinearLayout ham_icon;
    /**
     * Status filter flags read by getorerdata. Each tab sets its own flag and clears the other
     * four. Because the flags are static, the last tab chosen carries over to later instances of
     * this activity in the same process. It also decides which rows the list built after the
     * initial download shows.
     */
    public static boolean allbl;
    public static boolean completedbl;
    public static boolean cancelbl;
    public static boolean returnbl;
    public static boolean pendingbl;
    /**
     * Empty-state view. It is hidden at start and shown only when the order request returns an
     * empty array.
     */
    LinearLayout noitemcartIV;
    CustomProgress customProgress;
    /**
     * Retry guards, one per endpoint. Each is set to true just before its single retry and is
     * never reset. So each endpoint is retried at most once per activity instance, whether the
     * failure was a network error or a body that could not be parsed as the expected JSON.
     */
    boolean reloadorderdata=false;
    boolean reloadtrackingdata=false;
    boolean reloadpaymentrscdata=false;
    /**
     * Replaced with a new list on every getorerdata call. The adapter built there receives this
     * same list instance.
     */
    ArrayList<FulOrderMasterModel> orderMasterModels =new ArrayList<>();
    OrderTrackAdapter orderTrackAdapter;
    LinearLayoutManager layoutManager;
    /**
     * True while the filter panel is shown in place of the list. The filter button flips it, and
     * every tab sets it back to false when it closes the panel.
     */
    boolean filterviewopen=false;
    /**
     * Hands the tapped row to the details screen. The row click listener sets it just before
     * ViewOrderDetails starts, so it holds the row tapped most recently.
     */
    public static FulOrderMasterModel fulOrderMasterModel;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_order_history);
        // Opens the shared database under ConstantsValue.DBanme only when Splash0.db is still
        // null, so an existing handle is reused. Every insert and query in this class goes through
        // Splash0.db.
        if(Splash0.db==null)
        {
            Splash0.db=openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE,null);
        }
        // One dialog covers the whole download chain. The order and tracking steps show it if it
        // is not already up, and a retry of those steps shows it again. It is dismissed by the
        // payment step, by an empty order list, or by any failure.
        customProgress=new CustomProgress(OrderHistory.this,R.drawable.progress);
        recyclerView=findViewById(R.id.order_recycler);
        linearLayout=findViewById(R.id.txt_filter);
        allTV=findViewById(R.id.txt_all);
        completedTV=findViewById(R.id.txt_completed);
        cancelTV=findViewById(R.id.txt_cancel);
        returnTV=findViewById(R.id.txt_return);
        pendingTV=findViewById(R.id.txt_pending);
        filterlinear=findViewById(R.id.filterlinear);
        countTV=findViewById(R.id.count);
        ham_icon=findViewById(R.id.ham_icon);
        // The cart badge shows the cached cart count as text. This class sets it only here, so it
        // does not change while the screen stays open.
        countTV.setText(ConstantsValue.CartCount+"");
        noitemcartIV=findViewById(R.id.noitemcart);
        noitemcartIV.setVisibility(View.GONE);
        // The hamburger icon starts MainActivity on top of this screen without finishing this
        // activity.
        ham_icon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(OrderHistory.this, MainActivity.class);
                startActivity(intent);
            }
        });
        // Tapping the cart count opens ShoppingCart.
        countTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(OrderHistory.this, ShoppingCart.class);
                startActivity(intent);
            }
        });
        // All tab: gives itself the cr2 background and resets the other four tabs to cr1. It then
        // makes allbl the only true flag, closes the filter panel and rebuilds the list from the
        // local table. The four tabs below repeat these steps for their own flag.
        allTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                allTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                completedTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                cancelTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                returnTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                pendingTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                allbl=true;
                completedbl=false;
                cancelbl=false;
                returnbl=false;
                pendingbl=false;
                recyclerView.setVisibility(View.VISIBLE);
                filterlinear.setVisibility(View.GONE);
                filterviewopen=false;
                // Reads only the cached tables, so switching tabs sends no request. Before the
                // first download commits, it shows whatever the tables currently hold.
                getorerdata();
            }
        });
        // Completed tab: same steps as the All tab, selecting rows with status C.
        completedTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                completedTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                allTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                cancelTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                returnTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                pendingTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                completedbl=true;
                allbl=false;
                cancelbl=false;
                returnbl=false;
                pendingbl=false;
                recyclerView.setVisibility(View.VISIBLE);
                filterlinear.setVisibility(View.GONE);
                filterviewopen=false;
                getorerdata();
            }
        });
        // Cancel tab: same steps as the All tab, selecting rows with status X.
        cancelTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cancelTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                allTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                completedTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                returnTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                pendingTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                cancelbl=true;
                completedbl=false;
                allbl=false;
                returnbl=false;
                pendingbl=false;
                recyclerView.setVisibility(View.VISIBLE);
                filterlinear.setVisibility(View.GONE);
                filterviewopen=false;
                getorerdata();
            }
        });
        // Return tab: same steps as the All tab, selecting rows with status R.
        returnTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                returnTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                allTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                completedTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                cancelTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                pendingTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                returnbl=true;
                cancelbl=false;
                completedbl=false;
                allbl=false;
                pendingbl=false;
                recyclerView.setVisibility(View.VISIBLE);
                filterlinear.setVisibility(View.GONE);
                filterviewopen=false;
                getorerdata();
            }
        });
        // Pending tab: same steps as the All tab, selecting rows with status O.
        pendingTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pendingTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                allTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                completedTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                cancelTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                returnTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                pendingbl=true;
                returnbl=false;
                cancelbl=false;
                completedbl=false;
                allbl=false;
                recyclerView.setVisibility(View.VISIBLE);
                filterlinear.setVisibility(View.GONE);
                filterviewopen=false;
                getorerdata();
            }
        });
        // The filter button decides which view to show from filterviewopen alone, so it stays in
        // step with the tabs, which also reset that flag.
        linearLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (filterviewopen==false)
                {
                    recyclerView.setVisibility(View.GONE);
                    filterlinear.setVisibility(View.VISIBLE);
                    filterviewopen=true;
                }
                else
                {
                    recyclerView.setVisibility(View.VISIBLE);
                    filterlinear.setVisibility(View.GONE);
                    filterviewopen=false;
                }
            }
        });
        // Starts the download chain with empty request parameters. The user id travels in the URL,
        // not in the body.
        RequestParams params = new RequestParams();
        ordermastergetbyuserid(params);
    }

    /**
     * First step of the chain. It fetches the user's orders, replaces the local order table with
     * them, and starts the tracking download only if at least one order came back. Each array
     * element must carry all twenty keys read below; a missing key throws JSONException, which
     * ends in the single retry.
     */
    private void ordermastergetbyuserid(RequestParams params)
    {
        if (!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client;
        client = new AsyncHttpClient();
        // The timeout is in milliseconds, so each request waits up to 40 seconds.
        client.setTimeout(40000);
        // Every request in the chain sends the same Authorization header and value from EndPoints.
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        // The URL is the endpoint string followed directly by the user id. No separator is added
        // here, so the endpoint string must already end where the id belongs.
        client.post(EndPoints.ordermastergetbyuserid+ConstantsValue.PK_UrbanUserId, params, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(String content)
            {
                if (content != null)
                {
                    try
                    {
                        // The body is parsed before the table is cleared. A body that is not a
                        // JSON array therefore throws here and leaves the cached orders untouched.
                        JSONArray jsonArray = new JSONArray(content);
                        SQLOperation.DeleteTable(Tablecreation.OrderMasterGetByUserId);
                        // All inserts share one transaction. If an object further down throws
                        // JSONException, the catch ends the transaction without marking it
                        // successful, so the rows inserted so far are rolled back.
                        Splash0.db.beginTransaction();
                        String InsertsqlCart = "INSERT INTO " + Tablecreation.OrderMasterGetByUserId + "" + "(id ,itemcode,catid ,subcat1 ,subcat2," +
                                "flavourid ,itemtypeid ,servingid," +
                                "qtyid ,weightid ,qty ,userid ,addressid ," +
                                "orderdate, ordertime," +
                                "modifydate ,modifytime ,status ,stampuser ,stampid ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        // One compiled statement is reused for every row. clearBindings resets its
                        // parameters after each execute before the next row is bound.
                        SQLiteStatement insertStatementcart = Splash0.db.compileStatement(InsertsqlCart);
                        // Every value is read with getString and bound as text, so numeric ids,
                        // quantities and status codes are all stored as strings. Bind positions 1
                        // to 20 must follow the column order of the INSERT above.
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String id = object.getString("id");
                            String itemcode = object.getString("itemcode");
                            String catid = object.getString("catid");
                            String subcat1 = object.getString("subcat1");
                            String subcat2 = object.getString("subcat2");
                            String flavourid = object.getString("flavourid");
                            String itemtypeid = object.getString("itemtypeid");
                            String servingid = object.getString("servingid");
                            String qtyid = object.getString("qtyid");
                            String weightid = object.getString("weightid");
                            String qty = object.getString("qty");
                            String userid = object.getString("userid");
                            String addressid = object.getString("addressid");
                            String orderdate = object.getString("orderdate");
                            String ordertime = object.getString("ordertime");
                            String modifydate = object.getString("modifydate");
                            String modifytime = object.getString("modifytime");
                            String status = object.getString("status");
                            String stampuser = object.getString("stampuser");
                            String stampid = object.getString("stampid");
                            insertStatementcart.bindString(1, id);
                            insertStatementcart.bindString(2,itemcode);
                            insertStatementcart.bindString(3, catid);
                            insertStatementcart.bindString(4, subcat1);
                            insertStatementcart.bindString(5, subcat2);
                            insertStatementcart.bindString(6, flavourid);
                            insertStatementcart.bindString(7, itemtypeid);
                            insertStatementcart.bindString(8,servingid);
                            insertStatementcart.bindString(9,qtyid);
                            insertStatementcart.bindString(10, weightid);
                            insertStatementcart.bindString(11, qty);
                            insertStatementcart.bindString(12, userid);
                            insertStatementcart.bindString(13, addressid);
                            insertStatementcart.bindString(14, orderdate);
                            insertStatementcart.bindString(15,ordertime);
                            insertStatementcart.bindString(16,modifydate);
                            insertStatementcart.bindString(17,modifytime);
                            insertStatementcart.bindString(18,status);
                            insertStatementcart.bindString(19, stampuser);
                            insertStatementcart.bindString(20, stampid);
                            insertStatementcart.execute();
                            insertStatementcart.clearBindings();
                        }
                        // The commit comes before any view change, so the tracking step and
                        // getorerdata later read a complete order table.
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        // An empty array still commits, which leaves the order table empty. The
                        // chain then stops: the tracking and payment tables keep their previous
                        // rows, getorerdata is not called, and only the empty-state view is shown.
                        if (jsonArray.length()>0)
                        {
                            noitemcartIV.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Next step of the chain. The progress dialog stays up across it.
                            RequestParams params = new RequestParams();
                            ordertrackingmastergetbyuserid(params);
                        }
                        else
                        {
                            noitemcartIV.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            if (customProgress.isShowing())
                            {
                                customProgress.dismiss();
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        // Bad JSON: the dialog is dismissed, any open transaction is ended, and
                        // the request is retried once.
                        if (customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        // Checked because the exception can come from the parse, before
                        // beginTransaction was called, when there is no transaction to end.
                        if (Splash0.db.inTransaction())
                        {
                            Splash0.db.endTransaction();
                        }
                        // Retries only on the first failure. A second failure leaves the dialog
                        // dismissed and the screen as it was.
                        if (reloadorderdata==false)
                        {
                            reloadorderdata=true;
                            RequestParams params = new RequestParams();
                            ordermastergetbyuserid(params);
                        }
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content)
            {
                // Network or HTTP failure: same handling as bad JSON, with no transaction to undo
                // because nothing was written.
                if (customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if (reloadorderdata==false)
                {
                    reloadorderdata=true;
                    RequestParams params = new RequestParams();
                    ordermastergetbyuserid(params);
                }
            }
        });
    }

    /**
     * Second step of the chain. It replaces the tracking table with the user's tracking rows,
     * fifteen values per row. On success it always moves on to the payment step, even when the
     * array is empty.
     */
    private void ordertrackingmastergetbyuserid(RequestParams params)
    {
        if (!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client;
        client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.ordertrackingmastergetbyuserid+ConstantsValue.PK_UrbanUserId, params, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(String content)
            {
                if (content != null)
                {
                    try
                    {
                        // As in the order step, a body that fails to parse leaves the cached
                        // tracking rows in place.
                        JSONArray jsonArray = new JSONArray(content);
                        SQLOperation.DeleteTable(Tablecreation.OrderTrackingMastergetById);
                        Splash0.db.beginTransaction();
                        String InsertsqlCart = "INSERT INTO " + Tablecreation.OrderTrackingMastergetById + "" + "(id ,orderid ,userid," +
                                "approved ,approveddate," +
                                "packaged,packageddate," +
                                "readyfordispatch,readyfordispatchdate ," +
                                "delivered ,delivereddate ,entrydate ," +
                                "entrytime ,stampuserid ,stampusername " +
                                ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        SQLiteStatement insertStatementcart = Splash0.db.compileStatement(InsertsqlCart);
                        // Bind positions 1 to 15 follow the INSERT column list. The approval,
                        // packing, dispatch and delivery markers and their dates are stored as the
                        // text the server sent.
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String id = object.getString("id");
                            String orderid = object.getString("orderid");
                            String userid = object.getString("userid");
                            String approved = object.getString("approved");
                            String approveddate = object.getString("approveddate");
                            String packaged = object.getString("packaged");
                            String packageddate = object.getString("packageddate");
                            String readyfordispatch = object.getString("readyfordispatch");
                            String readyfordispatchdate = object.getString("readyfordispatchdate");
                            String delivered = object.getString("delivered");
                            String delivereddate = object.getString("delivereddate");
                            String entrydate = object.getString("entrydate");
                            String entrytime = object.getString("entrytime");
                            String stampuserid = object.getString("stampuserid");
                            String stampusername = object.getString("stampusername");
                            insertStatementcart.bindString(1, id);
                            insertStatementcart.bindString(2, orderid);
                            insertStatementcart.bindString(3, userid);
                            insertStatementcart.bindString(4, approved);
                            insertStatementcart.bindString(5, approveddate);
                            insertStatementcart.bindString(6, packaged);
                            insertStatementcart.bindString(7, packageddate);
                            insertStatementcart.bindString(8, readyfordispatch);
                            insertStatementcart.bindString(9, readyfordispatchdate);
                            insertStatementcart.bindString(10,delivered);
                            insertStatementcart.bindString(11, delivereddate);
                            insertStatementcart.bindString(12,entrydate);
                            insertStatementcart.bindString(13,entrytime);
                            insertStatementcart.bindString(14,stampuserid);
                            insertStatementcart.bindString(15, stampusername);
                            insertStatementcart.execute();
                            insertStatementcart.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        // The dialog is left showing here; the payment step dismisses it.
                        RequestParams params = new RequestParams();
                        orderpaymenttrscgetdetailuserid(params);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        if (customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        if (Splash0.db.inTransaction())
                        {
                            Splash0.db.endTransaction();
                        }
                        // This step has its own flag, separate from the order step's, so it also
                        // gets exactly one retry per activity instance.
                        if (reloadtrackingdata==false)
                        {
                            reloadtrackingdata=true;
                            RequestParams params = new RequestParams();
                            ordertrackingmastergetbyuserid(params);
                        }
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content)
            {
                if (customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if (reloadtrackingdata==false)
                {
                    reloadtrackingdata=true;
                    RequestParams params = new RequestParams();
                    ordertrackingmastergetbyuserid(params);
                }
            }
        });
    }

    /**
     * Last step of the chain: replaces the payment table, then builds the list. It never shows the
     * progress dialog itself, but it dismisses it on every path, including a null body and a
     * retry.
     */
    private void orderpaymenttrscgetdetailuserid(RequestParams params)
    {
        AsyncHttpClient client;
        client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.orderpaymenttrscgetdetailuserid+ConstantsValue.PK_UrbanUserId, params, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(String content)
            {
                try
                {
                    if (content != null)
                    {
                        // Parsed before the delete, so a bad body keeps the previous payment rows.
                        JSONArray jsonArray = new JSONArray(content);
                        SQLOperation.DeleteTable(Tablecreation.OrderPaymentTrscgetDetailUserId);
                        Splash0.db.beginTransaction();
                        String InsertsqlCart = "INSERT INTO " + Tablecreation.OrderPaymentTrscgetDetailUserId + "" + "(id,userid, orderid," +
                                "amount ,paymentid,paymode,stampdate,stamptime) VALUES (?,?,?,?,?,?,?,?)";
                        SQLiteStatement insertStatementcart = Splash0.db.compileStatement(InsertsqlCart);
                        // Eight values per row, bound in the INSERT's column order.
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String id = object.getString("id");
                            String userid = object.getString("userid");
                            String orderid = object.getString("orderid");
                            String amount = object.getString("amount");
                            String paymentid = object.getString("paymentid");
                            String paymode = object.getString("paymode");
                            String stampdate = object.getString("stampdate");
                            String stamptime = object.getString("stamptime");
                            insertStatementcart.bindString(1, id);
                            insertStatementcart.bindString(2, userid);
                            insertStatementcart.bindString(3, orderid);
                            insertStatementcart.bindString(4, amount);
                            insertStatementcart.bindString(5, paymentid);
                            insertStatementcart.bindString(6, paymode);
                            insertStatementcart.bindString(7, stampdate);
                            insertStatementcart.bindString(8,stamptime);
                            insertStatementcart.execute();
                            insertStatementcart.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        // Runs after the commit, so the join sees the new payment rows together
                        // with the order and tracking rows committed by the earlier steps.
                        getorerdata();
                    }
                    if (customProgress.isShowing())
                    {
                        customProgress.dismiss();
                    }
                }
                catch (JSONException e)
                {
                    if (customProgress.isShowing())
                    {
                        customProgress.dismiss();
                    }
                    e.printStackTrace();
                    if (Splash0.db.inTransaction())
                    {
                        Splash0.db.endTransaction();
                    }
                    // Single retry, guarded by reloadpaymentrscdata.
                    if (reloadpaymentrscdata==false)
                    {
                        reloadpaymentrscdata=true;
                        RequestParams params = new RequestParams();
                        orderpaymenttrscgetdetailuserid(params);
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content)
            {
                if (customProgress.isShowing())
                {
                    customProgress.dismiss();
                }
                if (reloadpaymentrscdata==false)
                {
                    reloadpaymentrscdata=true;
                    RequestParams params = new RequestParams();
                    orderpaymenttrscgetdetailuserid(params);
                }
            }
        });
    }

    /**
     * Rebuilds the list from the three cached tables. Each order is joined to its tracking rows by
     * orderid, and then to its payment rows by the same order id. One entry is added per tracking
     * and payment pair. So an order with no tracking row or no payment row does not appear, and an
     * order with two tracking rows and one payment row appears twice.
     */
    private void getorerdata()
    {

        orderMasterModels =new ArrayList<>();
        Cursor cursor=null;
        // With no flag set, for example on first open in a fresh process, all orders are loaded.
        // Otherwise every set flag is checked in the order all, completed, return, cancel,
        // pending, and the last match decides the query. The tabs keep exactly one flag set.
        if (!allbl&!completedbl&!cancelbl&!returnbl&!pendingbl)
        {
            cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.OrderMasterGetByUserId, null);
        }
        else
        {
            if (allbl)
            {
                cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.OrderMasterGetByUserId, null);
            }
            if (completedbl)
            {
                // Filter status codes are C for completed, R for returned, X for cancelled and O
                // for pending. These are the same codes the adapter maps to its labels.
                cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.OrderMasterGetByUserId
                        + " WHERE status='C' ORDER BY status ASC", null);
            }
            if (returnbl)
            {
                cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.OrderMasterGetByUserId
                        + " WHERE status='R' ORDER BY status ASC", null);
            }
            if (cancelbl)
            {
                cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.OrderMasterGetByUserId
                        + " WHERE status='X' ORDER BY status ASC", null);
            }
            if (pendingbl)
            {
                cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.OrderMasterGetByUserId
                        + " WHERE status='O' ORDER BY status ASC", null);
            }
        }
        // Indexes 0 to 19 assume the table's columns are in the same order as the INSERT column
        // list in ordermastergetbyuserid.
        while (cursor.moveToNext())
        {
            String id=cursor.getString(0);
            String itemcode=cursor.getString(1);
            String catid=cursor.getString(2);
            String subcat1=cursor.getString(3);
            String subcat2=cursor.getString(4);
            String flavourid=cursor.getString(5);
            String itemtypeid=cursor.getString(6);
            String servingid=cursor.getString(7);
            String qtyid=cursor.getString(8);
            String weightid=cursor.getString(9);
            String qty=cursor.getString(10);
            String userid=cursor.getString(11);
            String addressid=cursor.getString(12);
            String orderdate=cursor.getString(13);
            String ordertime=cursor.getString(14);
            String modifydate=cursor.getString(15);
            String modifytime=cursor.getString(16);
            String status=cursor.getString(17);
            String stampuser=cursor.getString(18);
            String stampid=cursor.getString(19);
            // Each id is turned into a display name through SQLOperation lookups. These names feed
            // both the model and itemfullname.
            String catnames=SQLOperation.GetMainCatName(catid);
            String subcat1name=SQLOperation.Getsubcat1name(subcat1);
            String subcat2name=SQLOperation.Getsubcat2name(subcat2);
            String itemtypename=SQLOperation.Getitemtypename(itemtypeid);
            String flavournames=SQLOperation.Getflavourname(flavourid);
            String weightnames=SQLOperation.Getweghtiname(weightid);
            String servingnames=SQLOperation.Getservingname(servingid);
            String qtynames=SQLOperation.Getqtyname(qtyid);
            // Item details by itemcode. If several rows match, the last one read wins. If none
            // match, the name, image and delivery days stay empty strings.
            Cursor cursor1 = Splash0.db.rawQuery("SELECT name,itemimage,deliverystamp " +
                    "FROM " + Tablecreation.ItemMasterFetchNew + " WHERE id=?", new String[]{itemcode});
            String itemname="";
            String itemimage="";
            String deliverystamp="";
            String originaldays="";
            while (cursor1.moveToNext())
            {
                itemname=cursor1.getString(0);
                itemimage=cursor1.getString(1);
                deliverystamp=cursor1.getString(2);
                // originaldays keeps the raw delivery-days value, because deliverystamp is
                // overwritten below with the computed arrival date.
                originaldays=cursor1.getString(2);
            }
            cursor1.close();
            // Utility converts the server date first. The parse below expects that result in
            // yyyy-MM-dd form.
            String orderdateS=Utility.convertResponseToNewDate(orderdate);
            try
            {
                // The arrival date is the order date plus deliverystamp days, formatted as
                // two-digit day, short month name and four-digit year. A deliverystamp of 5 moves
                // the date five days forward, and Calendar rolls into the next month or year when
                // needed.
                Calendar c = Calendar.getInstance();
                //Setting the date to the given date
                SimpleDateFormat input = new SimpleDateFormat( "yyyy-MM-dd" );
                SimpleDateFormat output = new SimpleDateFormat("dd-MMM-yyyy");
                Date date = input.parse(orderdateS);
                if (date == null) date = new Date();
                c.setTime(date);
                //Number of Days to add
                c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(deliverystamp));
                //Date after adding the days to the given date
                deliverystamp = output.format(c.getTime()) ;
                Log.d("AMS",deliverystamp);
            }
            catch (Exception e)
            {
                // If the date cannot be parsed, or deliverystamp is not an integer (an empty value
                // from a missing item, for instance), the exception is only printed. deliverystamp
                // then keeps its raw value, which the adapter shows after "Arriving on".
                e.printStackTrace();
            }
            // The category name and item name are joined with no separator. For example, category
            // Protein, item Whey, weight 1kg and flavour Chocolate give ProteinWhey-1kg
            // (Chocolate).
            String itemfullname=catnames+itemname+"-"+weightnames+" ("+flavournames+")" ;
            // Tracking rows for this order, matched on the order's own id.
            Cursor cursorT = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.OrderTrackingMastergetById
                    + " WHERE orderid=?", new String[]{id});
            while (cursorT.moveToNext())
            {
                String id1=cursorT.getString(0);
                String orderid=cursorT.getString(1);
                String userid1=cursorT.getString(2);
                String approved=cursorT.getString(3);
                String approveddate=cursorT.getString(4);
                String packaged=cursorT.getString(5);
                String packageddate=cursorT.getString(6);
                String readyfordispatch=cursorT.getString(7);
                String readyfordispatchdate=cursorT.getString(8);
                String delivered=cursorT.getString(9);
                String delivereddate=cursorT.getString(10);
                String entrydate=cursorT.getString(11);
                String entrytime=cursorT.getString(12);
                String stampuserid=cursorT.getString(13);
                String stampusername=cursorT.getString(14);
                // Payment rows are matched on the order id, not on the tracking row. So every
                // tracking row of an order pairs with every payment row of that order.
                Cursor cursorR = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.OrderPaymentTrscgetDetailUserId
                        + " WHERE orderid=?", new String[]{id});
                while (cursorR.moveToNext())
                {
                    String idR=cursorR.getString(0);
                    String userIdR=cursorR.getString(1);
                    String orderIdR=cursorR.getString(2);
                    String AmountR=cursorR.getString(3);
                    String paymentIdR=cursorR.getString(4);
                    String paymodeR=cursorR.getString(5);
                    String stampdateR=cursorR.getString(6);
                    String stamptimeR=cursorR.getString(7);
                    // Arguments are positional and must match FulOrderMasterModel's constructor.
                    // They run as order fields, tracking fields, looked-up names, item image,
                    // arrival date, raw delivery days, payment fields, then the full display name.
                    orderMasterModels.add(new FulOrderMasterModel(id,itemcode,catid,subcat1,subcat2,
                            flavourid,itemtypeid,servingid,qtyid,weightid,qty,userid,addressid,
                            orderdate,ordertime,modifydate,modifytime,status,stampuser,stampid,
                            id1,orderid,userid1,approved,approveddate,
                            packaged,packageddate,readyfordispatch,readyfordispatchdate,
                            delivered,delivereddate,entrydate,entrytime,stampuserid,stampusername,
                            catnames,subcat1name,subcat2name,itemtypename,flavournames,
                            weightnames,servingnames,qtynames,itemimage,deliverystamp,originaldays,
                            idR,userIdR,orderIdR,AmountR,paymentIdR,paymodeR,stampdateR,stamptimeR,itemfullname));
                }
                cursorR.close();
            }
            cursorT.close();
        }
        cursor.close();
        // A new adapter and layout manager are attached on every call and replace the previous
        // ones. The application context passed in is used only to get the adapter's inflater.
        orderTrackAdapter=new OrderTrackAdapter(getApplicationContext(),orderMasterModels);
        layoutManager            = new LinearLayoutManager(OrderHistory.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderTrackAdapter);
    }

    @Override
    public void onBackPressed()
    {
        // Back opens MainActivity instead of the default behavior. super is not called, so this
        // activity is not finished.
        Intent i=new Intent(OrderHistory.this, MainActivity.class);
        startActivity(i);
    }
    /**
     * Binds FulOrderMasterModel entries to e_ordertracking rows. It is an inner class so it can
     * call the activity's getColor, startActivity and Glide context.
     */
    public class OrderTrackAdapter extends RecyclerView.Adapter<OrderTrackAdapter.ViewHolder>
    {
        /**
         * Keeps the list it is given rather than a copy, and getItemCount reads it directly.
         */
        private final ArrayList<FulOrderMasterModel> mDisplayedValues;
        LayoutInflater inflater;

        //prepare the Adapter with existing data
        OrderTrackAdapter(Context context, ArrayList<FulOrderMasterModel> list)
        {
            mDisplayedValues                =   list;
            inflater                        =   LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position)
        {
            // The title is the itemfullname built in getorerdata.
            holder.productnameTV.setText(mDisplayedValues.get(position).itemFullname);
            String status=mDisplayedValues.get(position).status;
            // Reset to visible on every bind because holders are reused, and the cancelled and
            // return cases hide this line.
            holder.arrivingTV.setVisibility(View.VISIBLE);
            // Status O shows the computed arrival date, or the raw delivery value if that
            // computation failed.
            if (status.equals("O"))
            {
                holder.deliverystatusTV.setText("Arriving");
                holder.deliverystatusIG.setBackgroundResource(R.drawable.pendingicon);
                holder.deliverystatusTV.setTextColor(getColor(R.color.black));
                holder.arrivingTV.setText("Arriving on "+mDisplayedValues.get(position).deliverystamp);
            }
            // Delivered rows show the tracking delivery date reformatted by Utility.
            if (status.equals("C"))
            {
                holder.deliverystatusTV.setText("Delivered");
                holder.deliverystatusTV.setTextColor(getColor(R.color.green));
                holder.deliverystatusIG.setBackgroundResource(R.drawable.completedicon);
                holder.arrivingTV.setText("Delivered on "+Utility.convertResponseToNewDate6(mDisplayedValues.get(position).delivereddate));
            }
            // Cancelled and returned rows show red text and no date line.
            if (status.equals("X"))
            {
                holder.deliverystatusTV.setText("Cancelled");
                holder.deliverystatusTV.setTextColor(getColor(R.color.red));
                holder.deliverystatusIG.setBackgroundResource(R.drawable.cancelicon);
                holder.arrivingTV.setVisibility(View.GONE);
            }
            if (status.equals("R"))
            {
                holder.deliverystatusTV.setText("Return");
                holder.deliverystatusTV.setTextColor(getColor(R.color.red));
                holder.deliverystatusIG.setBackgroundResource(R.drawable.returnicon);
                holder.arrivingTV.setVisibility(View.GONE);
            }
            String image=mDisplayedValues.get(position).image;
            // Glide loads the item image into the row and requests a half-size thumbnail first.
            Glide.with(OrderHistory.this).load(image).thumbnail(0.5f).into(holder.productimageIG);

            // position is captured at bind time. The model goes to the details screen through the
            // static fulOrderMasterModel, not through intent extras.
            holder.ordertracker.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    fulOrderMasterModel=mDisplayedValues.get(position);
                    Intent intent = new Intent(getApplicationContext(), ViewOrderDetails.class);
                    startActivity(intent);
                }
            });
        }
        @Override
        public OrderTrackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated against the parent for layout params but not attached; RecyclerView
            // attaches it.
            View v = inflater.inflate(R.layout.e_ordertracking, parent, false);
            return new OrderTrackAdapter.ViewHolder(v);
        }
        @Override
        public int getItemCount()
        {
            return mDisplayedValues.size();
        }

        /**
         * Looks up the row's views once per holder, so binding does no findViewById calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            ImageView productimageIG,greaterthanIG,deliverystatusIG;
            TextView productnameTV,arrivingTV,deliverystatusTV;
            LinearLayout ordertracker;
            ViewHolder(View convertView)
            {
                super(convertView);
                productimageIG=convertView.findViewById(R.id.img_product);
                productnameTV=convertView.findViewById(R.id.txt_productname);
                arrivingTV=convertView.findViewById(R.id.txt_arriving);
                greaterthanIG=convertView.findViewById(R.id.img_greaterthan);
                deliverystatusTV=convertView.findViewById(R.id.txt_deliverystatus);
                deliverystatusIG=convertView.findViewById(R.id.img_deliverystatus);
                ordertracker=convertView.findViewById(R.id.ordertracker);
            }
        }
    }
}
