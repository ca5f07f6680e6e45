/*
 * Shows how far one order has progressed through four stages (confirmed, ready to dispatch, on the
 * way, delivered) for the order held in the static OrderHistory.fulOrderMasterModel. Each stage
 * flag equal to "Y" turns that stage's label green, swaps in the completed icon and shows its
 * formatted date. The three connector lines start hidden. The first slides in when the order is
 * approved, and its animation end starts the second, whose end starts the third. Tapping the
 * product text or image opens the item through SQLOperation.LoadItemMaster1, and the header icon
 * opens ViewOrderDetails.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Utility;

public class TrackOrderActivity extends Activity implements Animation.AnimationListener {
    ImageView ham_icon;
    TextView confirmTV, readytodispatchTV, onthewayTV, deliverdTV, pdiscription;
    ImageView confirmIV, confirmRL, readytodispatchIV, readytodispatchRL, img_onthewayIV, onthewayRL, deliverdIV;
    ImageView product1IV;
    TextView confirmdate, readytodispatchdate, onthewaydate, deliverddate;
    /**
     * Three separate instances are needed because onAnimationEnd tells the stages apart by object
     * identity, so a single shared animation could not drive the chain.
     */
    private Animation mAnimationSlide1, mAnimationSlide2, mAnimationSlide3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_track_order);
        // Splash0.db is a static handle shared across screens. It is opened here only when no
        // earlier screen has opened it.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        mAnimationSlide1 = AnimationUtils.loadAnimation(this, R.anim.toptobottom);
        mAnimationSlide1.setAnimationListener(this);
        mAnimationSlide2 = AnimationUtils.loadAnimation(this, R.anim.toptobottom);
        mAnimationSlide2.setAnimationListener(this);
        mAnimationSlide3 = AnimationUtils.loadAnimation(this, R.anim.toptobottom);
        mAnimationSlide3.setAnimationListener(this);
        confirmTV = (TextView) findViewById(R.id.txt_confirm);
        confirmIV = (ImageView) findViewById(R.id.img_confirm);
        confirmRL = (ImageView) findViewById(R.id.rl_confirm);
        confirmdate = (TextView) findViewById(R.id.txt_confirmdate);
        readytodispatchTV = (TextView) findViewById(R.id.txt_readytodispatch);
        readytodispatchIV = (ImageView) findViewById(R.id.img_readytodispatch);
        readytodispatchRL = (ImageView) findViewById(R.id.rl_readytodispatch);
        readytodispatchdate = (TextView) findViewById(R.id.txt_readytodispatchdate);

        onthewayTV = (TextView) findViewById(R.id.txt_ontheway);
        img_onthewayIV = (ImageView) findViewById(R.id.img_ontheway);
        onthewayRL = (ImageView) findViewById(R.id.rl_ontheway);
        onthewaydate = (TextView) findViewById(R.id.txt_onthewaydate);


        deliverdTV = (TextView) findViewById(R.id.txt_deliverd);
        deliverdIV = (ImageView) findViewById(R.id.img_deliverd);
        deliverddate = (TextView) findViewById(R.id.txt_deliverddate);

        // The lines stay hidden until an animation reveals them, so a line can only appear through
        // the chain that starts at the confirmed stage.
        confirmRL.setVisibility(View.INVISIBLE);
        readytodispatchRL.setVisibility(View.INVISIBLE);
        onthewayRL.setVisibility(View.INVISIBLE);

        product1IV = (ImageView) findViewById(R.id.img_product1);
        pdiscription = (TextView) findViewById(R.id.txt_productdiscription);
        ham_icon = (ImageView) findViewById(R.id.ham_icon);
        ham_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrackOrderActivity.this, ViewOrderDetails.class);
                startActivity(intent);
            }
        });
        // OrderHistory.fulOrderMasterModel must be set before this activity starts, and each stage
        // flag read below must be non-null because .equals is called on it.
        String Itemname = OrderHistory.fulOrderMasterModel.getItemFullname();
        pdiscription.setText(Itemname);
        String itemImage = OrderHistory.fulOrderMasterModel.getImage();
        Glide.with(this).load(itemImage).thumbnail(0.5f).into(product1IV);
        String approved = OrderHistory.fulOrderMasterModel.getApproved();
        String packaged = OrderHistory.fulOrderMasterModel.getPackaged();
        String readyfordispatch = OrderHistory.fulOrderMasterModel.getReadyfordispatch();
        String delivered = OrderHistory.fulOrderMasterModel.getDelivered();
        // Only the exact string "Y" counts as complete. Any other value leaves the stage in its
        // layout default with no date shown.
        if (approved.equals("Y")) {
            confirmTV.setTextColor(getColor(R.color.green));
            confirmIV.setBackgroundResource(R.drawable.completedicon);
            confirmRL.setBackgroundResource(R.drawable.order_tracking_line_green);
            confirmRL.setVisibility(View.VISIBLE);
            // This is the only place the animation chain starts. If the order is not approved,
            // none of the three lines ever becomes visible, whatever the later flags say.
            confirmRL.startAnimation(mAnimationSlide1);
            confirmdate.setVisibility(View.VISIBLE);
            confirmdate.setText(Utility.convertResponseToNewDate6(OrderHistory.fulOrderMasterModel.getApproveddate()));

        }
        if (packaged.equals("Y")) {
            readytodispatchTV.setTextColor(getColor(R.color.green));
            readytodispatchIV.setBackgroundResource(R.drawable.completedicon);
            // Only the background is set here. The line is made visible by onAnimationEnd, so when
            // packaged is not "Y" the line still appears after slide 1 but keeps its layout
            // background.
            readytodispatchRL.setBackgroundResource(R.drawable.order_tracking_line_green);
            readytodispatchdate.setVisibility(View.VISIBLE);
            readytodispatchdate.setText(Utility.convertResponseToNewDate6(OrderHistory.fulOrderMasterModel.getPackageddate()));
        }
        if (readyfordispatch.equals("Y")) {
            onthewayTV.setTextColor(getColor(R.color.green));
            img_onthewayIV.setBackgroundResource(R.drawable.completedicon);
            onthewayRL.setBackgroundResource(R.drawable.order_tracking_line_green);
            onthewaydate.setVisibility(View.VISIBLE);
            onthewaydate.setText(Utility.convertResponseToNewDate6(OrderHistory.fulOrderMasterModel.getReadyfordispatchdate()));
        }
        if (delivered.equals("Y")) {
            deliverdTV.setTextColor(getColor(R.color.green));
            deliverdIV.setBackgroundResource(R.drawable.completedicon);
            deliverddate.setVisibility(View.VISIBLE);
            deliverddate.setText(Utility.convertResponseToNewDate6(OrderHistory.fulOrderMasterModel.getDelivereddate()));
        }
        // The product text and the image share the same action and open the item by its code.
        pdiscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemcode = OrderHistory.fulOrderMasterModel.getItemcode();
                SQLOperation.LoadItemMaster1(itemcode, TrackOrderActivity.this);
            }
        });
        product1IV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String itemcode = OrderHistory.fulOrderMasterModel.getItemcode();
                SQLOperation.LoadItemMaster1(itemcode, TrackOrderActivity.this);
            }
        });

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Identity comparison picks the stage that just finished. The end of slide 1 reveals the
        // second line and the end of slide 2 reveals the third, while the end of slide 3 matches
        // nothing and ends the chain.
        if (mAnimationSlide1 == animation) {
            readytodispatchRL.startAnimation(mAnimationSlide2);
            readytodispatchRL.setVisibility(View.VISIBLE);
        }
        if (mAnimationSlide2 == animation) {
            onthewayRL.startAnimation(mAnimationSlide3);
            onthewayRL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
