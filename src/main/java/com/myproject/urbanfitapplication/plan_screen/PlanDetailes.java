/*
 * Shows the details of one purchased plan, taken from the static PlanHistory.planHistorymodels,
 * which must be set before this activity starts because every field is read from it in onCreate.
 * The layout is filled once; after that the screen only reacts to two taps: the invoice button
 * opens a PDF link for the plan's transaction, and tapping the details layout or pressing back
 * closes the screen.
 */
package com.myproject.urbanfitapplication.plan_screen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Utility;

public class PlanDetailes extends Activity {
    TextView plantypeTV, plan_titleTV, discountTV, savepercentageTV, percentageamountTV, amountTV, txt_purchesedateTV, txt_leftdaysTV, txt_expirydateTV;
    Button btn_invoice;
    TextView txt_status;
    LinearLayout plandetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_detailes);

        // The database handle is shared through a static field on Splash0, so it is opened here
        // only when no other screen has opened it yet.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }

        plandetails = (LinearLayout) findViewById(R.id.plandetails);
        txt_status = (TextView) findViewById(R.id.txt_status);
        plantypeTV = (TextView) findViewById(R.id.plantype);
        plan_titleTV = (TextView) findViewById(R.id.plan_title);
        discountTV = (TextView) findViewById(R.id.discount);
        savepercentageTV = (TextView) findViewById(R.id.savepercentage);
        percentageamountTV = (TextView) findViewById(R.id.percentageamount);
        amountTV = (TextView) findViewById(R.id.amount);
        txt_purchesedateTV = (TextView) findViewById(R.id.txt_purchesedate);
        txt_leftdaysTV = (TextView) findViewById(R.id.txt_leftdays);
        txt_expirydateTV = (TextView) findViewById(R.id.txt_expirydate);

        btn_invoice = (Button) findViewById(R.id.btn_invoice);
        btn_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The invoice URL is the endpoint with the transaction id appended. If no
                    // installed app can view a PDF, startActivity throws, and the exception is
                    // only printed, so the tap appears to do nothing.
                    intent.setDataAndType(Uri.parse(EndPoints.Download_Plan_Invoice + PlanHistory.planHistorymodels.getPk_transactionId()), "application/pdf");
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping the details layout closes the screen, the same as pressing back.
        plandetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only an exact "Y" shows Active; any other value, including "y", shows In-Active.
        if (PlanHistory.planHistorymodels.getPlanstatus().equals("Y")) {
            txt_status.setText("Status : Active");
        } else {
            txt_status.setText("Status : In-Active");
        }


        plantypeTV.setText(PlanHistory.planHistorymodels.getPlantype());
        plan_titleTV.setText(PlanHistory.planHistorymodels.getPlanname());
        discountTV.setText(PlanHistory.planHistorymodels.getAmount1());
        // A save percentage of "10" is shown as "Save 10%".
        savepercentageTV.setText("Save " + PlanHistory.planHistorymodels.getSavepercentage() + "%");
        // The saved amount is shown as a deduction, with a minus sign and the currency string in
        // front.
        percentageamountTV.setText("- " + getString(R.string.curancy) + " " + PlanHistory.planHistorymodels.getSavepercentageamount());
        amountTV.setText(PlanHistory.planHistorymodels.getAmount());
        txt_purchesedateTV.setText(Utility.convertResponseToNewDate6(PlanHistory.planHistorymodels.getCreatedDate()));
        // The remaining days are followed by the localized day word.
        txt_leftdaysTV.setText(PlanHistory.planHistorymodels.getRemainingdays() + " " + getString(R.string.day));
        txt_expirydateTV.setText(PlanHistory.planHistorymodels.getPlanexpirydate());
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
