package com.myproject.urbanfitapplication.e_kart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myproject.urbanfitapplication.R;

/**
 * Opened from the authenticity icon of the product page. It names the current item
 * (Shop.itemMasterModel) above a fixed text on how the shop assures authenticity; no item column
 * holds authenticity data.
 */
public class ProductAuthenticity extends AppCompatActivity {

    LinearLayout ham_iconIV;
    TextView itemnameTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_product_authenticity);

        ham_iconIV = findViewById(R.id.ham_icon);
        itemnameTV = findViewById(R.id.itemnameTV);

        itemnameTV.setText(Shop.itemMasterModel.getMaincatname() + " " + Shop.itemMasterModel.getItemname());
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
