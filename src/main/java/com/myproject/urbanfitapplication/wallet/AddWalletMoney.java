/*
 * Lets the user pick or type an amount in rupees and takes payment through the Razorpay Checkout
 * screen. After a successful payment it posts the payment ID and the typed amount to the
 * wallet-add endpoint, then returns to WalletMain. The Pay Now handler sets amountPaise before
 * startPayment reads it. Payment results come back through the Razorpay listener callbacks this
 * activity implements, and each success leads to paymentServiceCall and then walletadd. The
 * balance shown is the static value left by WalletMain's last fetch.
 */
package com.myproject.urbanfitapplication.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Utility;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultListener;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

public class AddWalletMoney extends AppCompatActivity implements PaymentResultListener, PaymentResultWithDataListener {
    TextView walletamttv,totalamtaddtv;
    CustomProgress customProgress;
    Button amount1,amount2,amount3,paynowbt;
    EditText enteramountET;
    /**
     * Amount in paise (rupees × 100), written just before startPayment runs.
     */
    int amountPaise=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_wallet_money);
        // Opens the shared database only if no earlier screen has done so.
        if (Splash0.db == null) {
            Splash0.db = this.openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        customProgress = new CustomProgress(this, R.drawable.progress);
        walletamttv=(TextView)findViewById(R.id.walletamt);
        totalamtaddtv=(TextView)findViewById(R.id.totalamtadd);
        amount1=(Button)findViewById(R.id.amount1);
        amount2=(Button)findViewById(R.id.amount2);
        amount3=(Button)findViewById(R.id.amount3);
        paynowbt=(Button)findViewById(R.id.paynowbt);
        enteramountET=(EditText)findViewById(R.id.enteramount);

        // Shows the balance WalletMain last stored, or "0" if it has stored none yet.
        walletamttv.setText(getString(R.string.curancy)+" "+WalletMain.walletBalance);

        // Each preset button replaces the field with a fixed amount and moves the cursor to the
        // end, so further typing appends.
        amount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteramountET.setText("1000");
                enteramountET.setSelection(enteramountET.getText().toString().length());
            }
        });
        amount2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteramountET.setText("2000");
                enteramountET.setSelection(enteramountET.getText().toString().length());
            }
        });
        amount3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteramountET.setText("3000");
                enteramountET.setSelection(enteramountET.getText().toString().length());
            }
        });
        paynowbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unparseable text such as "abc", or an empty field, becomes 0 and ends in the
                // error toast.
                double parseD;
                try {
                    parseD=Double.parseDouble(enteramountET.getText().toString());
                } catch (NumberFormatException e) {
                    parseD=0;
                }
                if ((enteramountET.getText().toString().length() != 0) && parseD > 0) {
                     // Rounding absorbs floating-point error. For example, 0.29 × 100 gives
                     // 28.999999999999996, which a plain int cast would cut to 28 but Math.round
                     // turns into 29. Likewise "250.5" becomes 25050.
                     amountPaise = (int) Math.round(parseD * 100);
                    startPayment();
                } else {
                    Utility.showToastred(R.string.amount, AddWalletMoney.this);
                }
            }
        });
    }

    private void startPayment() {

        Checkout checkout = new Checkout();
        
        checkout.setImage(R.mipmap.appicon);

        try {
            // Razorpay takes the amount in currency subunits, so INR is sent as paise. The prefill
            // object fills the email and phone fields in the checkout form from ConstantsValue.
            JSONObject options = new JSONObject();
            options.put("name", "UrbanFit");
            options.put("description", "Add Walllet amount");
            options.put("currency", "INR");
            options.put("amount", amountPaise);//pass amount in currency subunits
            options.put("image", EndPoints.AppImages+"/appicon.png");
            JSONObject prefill = new JSONObject();
            prefill.put("email", ConstantsValue.EmailID);
            prefill.put("contact",ConstantsValue.MobileNumber);
            options.put("prefill",prefill);
            // The result comes back later through the onPaymentSuccess and onPaymentError
            // callbacks below, not as a return value.
            checkout.open(this, options);

        } catch (Exception e) {
            // A failure while building the options or opening checkout is only logged. The user
            // sees no message, and no payment starts.
            Log.e("", "Error in starting Razorpay Checkout", e);
        }
    }


    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Log.e("Message",""+s);
        Log.e("paymentData",""+new Gson().toJson(paymentData));

        paymentServiceCall(paymentData.getPaymentId());
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Log.e("Message",""+s);

        Toast.makeText(this, ""+s, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            Log.d("AMD",razorpayPaymentID);
            paymentServiceCall(razorpayPaymentID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int code, String response) {

        Log.e("Message",""+response);

        Toast.makeText(this, ""+response, Toast.LENGTH_SHORT).show();

    }

    /**
     * Sends the amount as the raw field text in rupees (e.g. "250.5"), not amountPaise. It goes
     * together with the session user ID and the Razorpay payment ID.
     */
    private void paymentServiceCall(String responsePayment) {

        RequestParams params = new RequestParams();
        params.put("userid",""+ Splash0.userSession.getUserId());
        params.put("amount",enteramountET.getText().toString());
        params.put("paymentid",responsePayment);
        walletadd(params,AddWalletMoney.this);
    }
    /**
     * Posts with the auth header and a 40-second timeout. Any success response counts as added
     * because its body is never read. WalletMain is then opened, and it refetches the balance and
     * transactions.
     */
    public void walletadd(RequestParams params, final Activity activity) {
        customProgress.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.walletadd, params,  new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    if(customProgress.isShowing())
                        customProgress.dismiss();
                    Utility.showToastgreen(R.string.amountaddedsucc,activity);
                    startActivity(new Intent(activity,WalletMain.class));

                } catch (Exception e) {
                    if(customProgress.isShowing())
                        customProgress.dismiss();
                    e.printStackTrace();
                    Utility.showToastred(R.string.tryaftersometime,activity);
                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if(customProgress.isShowing())
                    customProgress.dismiss();
                Utility.showToastred(R.string.tryaftersometime,activity);
                Log.d("AMD","AMS");
            }
        });
    }
    /**
     * Back starts a new WalletMain, which fetches the wallet again, instead of running the default
     * back action.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),WalletMain.class));
    }
}
