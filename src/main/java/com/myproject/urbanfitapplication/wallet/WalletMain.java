/*
 * The wallet home screen. On creation it posts to the wallet-fetch endpoint for the session user,
 * stores the returned balance in the static walletBalance, and replaces the local WalletTrsc table
 * with the returned transactions before showing the balance. Two buttons open AddWalletMoney and
 * ViewWalletTrsc, which read what this fetch left behind: the static balance and the table rows.
 * Both of those screens return here by starting this activity, so each return runs a fresh fetch.
 */
package com.myproject.urbanfitapplication.wallet;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public class WalletMain extends AppCompatActivity {
    TextView walletamtTV;
    CustomProgress customProgress;
    Button addmoneybt,viewtrscbt;
    /**
     * Static so the other wallet screens can read it. It is "0" until the first successful fetch,
     * then holds the server's string unchanged.
     */
    public static String walletBalance="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_menu);
        if (Splash0.db == null) {
            Splash0.db = this.openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        customProgress = new CustomProgress(this, R.drawable.progress);
        addmoneybt=(Button) findViewById(R.id.addmoneybt);
        viewtrscbt=(Button) findViewById(R.id.viewtrscbt);
        walletamtTV=(TextView) findViewById(R.id.walletamt);
        addmoneybt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AddWalletMoney.class));
            }
        });
        viewtrscbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ViewWalletTrsc.class));
            }
        });
        walletfetchbyuserid(this);
    }
    /**
     * Posts with no body and the user ID appended as a path segment, for example
     * walletfetchbyuserid/42. It sends the auth header and uses a 40-second timeout. The progress
     * dialog is shown only if it is not already showing.
     */
    public void walletfetchbyuserid(final Activity activity) {
        if (!customProgress.isShowing())
            customProgress.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.walletfetchbyuserid + "/" + Splash0.userSession.getUserId(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    // Dismissed before parsing, so the dialog is closed whether the rest succeeds
                    // or throws.
                    if (customProgress.isShowing())
                        customProgress.dismiss();
                    JSONObject jsonObject = new JSONObject(content);
                    // The balance is stored before the array is read. A response with bad data
                    // therefore still updates walletBalance, while the text view keeps its old
                    // value.
                    walletBalance = jsonObject.getString("walletBalance");
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    String sql = "INSERT INTO " + Tablecreation.WalletTrsc + "(id,userid,amount,type,paymentid,entrydate,entrytime) "
                            + "VALUES (?,?,?,?,?,?,?)";
                    // The clear and the inserts run in one transaction. If a row lacks a key,
                    // getString throws before setTransactionSuccessful, and endTransaction rolls
                    // back the inserts made on this database.
                    Splash0.db.beginTransaction();
                    SQLiteStatement statement = null;
                    try {
                    SQLOperation.DeleteTable(Tablecreation.WalletTrsc);
                    statement = Splash0.db.compileStatement(sql);
                    String response = jsonArray.toString();
                    // A data value of [[]], an array holding one empty array, means no
                    // transactions, and the table is left empty. Without this check,
                    // getJSONObject(0) would throw on the inner array.
                    if (!response.equals("[[]]")) {

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            String id = jsonobject.getString("id");
                            String userid = jsonobject.getString("userid");
                            String amount = jsonobject.getString("amount");
                            String type = jsonobject.getString("type");
                            String paymentid = jsonobject.getString("paymentid");
                            String entrydate = jsonobject.getString("entrydate");
                            String entrytime = jsonobject.getString("entrytime");
                            statement.bindString(1, id);
                            statement.bindString(2, userid);
                            statement.bindString(3, amount);
                            statement.bindString(4, type);
                            statement.bindString(5, paymentid);
                            statement.bindString(6, entrydate);
                            statement.bindString(7, entrytime);

                            statement.execute();
                            // The one compiled statement is reused for every row. Its seven
                            // parameters are reset here before the next row binds them.
                            statement.clearBindings();
                        }
                    }
                    Splash0.db.setTransactionSuccessful();
                    } finally {
                        if (statement != null)
                            statement.close();
                        Splash0.db.endTransaction();
                    }
                    walletamtTV.setText(getString(R.string.curancy)+" "+walletBalance);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (customProgress.isShowing())
                        customProgress.dismiss();
                    // A parse or database error reaches the user as the exception message.
                    Utility.showNormaredltoast(e.getMessage(),activity);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing())
                    customProgress.dismiss();
                // Shows the raw response body as the toast text.
                Utility.showNormaredltoast(content,activity);
            }
        });
    }
    /**
     * Back goes to MainActivity rather than to the previous screen. The previous screen may be
     * AddWalletMoney or ViewWalletTrsc, since those start this activity on back.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
