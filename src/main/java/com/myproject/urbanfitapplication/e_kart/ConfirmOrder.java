/*
 * Order-confirmation screen that reads the static order state left in OrderSummary. With the "COD"
 * flag it hides the payment-id row and shows only the order id; otherwise it shows both the order
 * id and the payment id. When the cart held more than one item the order-id row is hidden in
 * either case. Its buttons and the back key lead to order history or the main screen.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;

public class ConfirmOrder extends AppCompatActivity{

    Button trackshipmentBT,discovermoreBT;
    TextView ordernoTV,paymentnoTV;
    LinearLayout orderidlay,paymentidlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_confirmorder);

        // Opens the shared static database when no earlier screen has set it.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }

        ordernoTV=findViewById(R.id.orderno);
        paymentnoTV=findViewById(R.id.paymentno);
        trackshipmentBT=findViewById(R.id.trackshipment);
        discovermoreBT=findViewById(R.id.discovermore);

        orderidlay=findViewById(R.id.orderidlay);
        paymentidlay=findViewById(R.id.paymentidlay);

        // Relies on OrderSummary.flag, itemCartModel, orderId and paymentId being set before this
        // screen starts.
        if (OrderSummary.flag.equals("COD")){

            // With more than one cart item a single order number is not shown, so the order-id row
            // is hidden.
            if (OrderSummary.itemCartModel.size()>1){
                orderidlay.setVisibility(View.GONE);
            }

            paymentidlay.setVisibility(View.GONE);
            ordernoTV.setText(OrderSummary.orderId);
        }else{

            if (OrderSummary.itemCartModel.size()>1){
                orderidlay.setVisibility(View.GONE);
            }

            ordernoTV.setText(OrderSummary.orderId);
            paymentnoTV.setText(OrderSummary.paymentId);
        }

        // Opens the order history screen on top of this one.
        trackshipmentBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrder.this, OrderHistory.class);
                startActivity(intent);
            }
        });

        discovermoreBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrder.this, MainActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Back always opens the main screen instead of returning to the checkout screens.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ConfirmOrder.this, MainActivity.class);
        startActivity(intent);
    }
}
