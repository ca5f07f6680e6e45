/*
 * Shows the in-stock items of one category, or of a list of item ids, from the local SQLite item
 * table as a grid that can be searched by name and narrowed by chips for sort order, price range,
 * minimum discount and the upone/seconddup/thirdup/fouthup group. onCreate binds the views, wires
 * the listeners and calls LoadItemMaster. LoadItemMaster picks a query from the chip flags, works
 * out each row's percent off and gold price, drops rows under the chosen discount and hands the
 * list to a fresh MyAdapter. Chip taps only flip flags and backgrounds, and Done and Clear rerun
 * LoadItemMaster. The adapter's Filter then narrows each load by the search text.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.model.ItemMasterModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.other_screen.MainDiscovery;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;

/**
 * Activity that holds the chip flags, the loaded item list and the adapter. A flag changes on a
 * chip tap but reaches the grid only when LoadItemMaster next runs, so every filter change goes
 * through that method.
 */
public class Shop extends Activity {
    GridView productgridGV;
    AutoCompleteTextView searchAV;
    /**
     * filterview is the button that opens and closes the filter panel, and linearLayout is that
     * panel, shown in place of the grid while it is open.
     */
    LinearLayout filterview;
    LinearLayout linearLayout;
    /**
     * One chip view per flag below, named with the same stem. A chip's background is the visible
     * copy of its flag: edittext_bg_org_cr2 when selected and edittext_bg_org_cr1 otherwise. The
     * click handlers always set the flag and the backgrounds together.
     */
    TextView pricelowtohighTv, PricehightolowTv, newsetTV, allpriceTV, val_und_500Tv, val_und_500_1000TV, val_und_1000_2000TV, val_over_2000TV, off_10TV, off_20TV, off_35TV, off_50TV;
    /**
     * The chips of the upone group are LinearLayouts rather than TextViews, and doneTV is the Done
     * button. All of them are used only through click listeners and backgrounds.
     */
    LinearLayout uponeTV, seconddupTV, thirdupTV, fouthupTV, doneTV;
    TextView clearTV;
    LinearLayout ham_iconIV;
    ImageView cartimage;
    /**
     * countTV shows the cart count, titleTV the category name of the last row loaded, and
     * txt_filtercount the badge with the number of chips applied at the last Done.
     */
    TextView countTV, titleTV, txt_filtercount;
    /**
     * Number of flags that were set when Done was last pressed, and reset to 0 by Clear. Each of
     * the four groups keeps at most one flag set, so the value lies between 0 and 4.
     */
    int filterinitialcount = 0;
    /**
     * Unfiltered result of the last LoadItemMaster, replaced by a new list on each load. The grid
     * tap handler searches it by id, so it must hold every row the adapter can show.
     */
    ArrayList<ItemMasterModel> itemMasterModels = new ArrayList<>();
    public static ItemMasterModel itemMasterModel;
    /**
     * Rebuilt by every LoadItemMaster. The search watcher calls its filter, so it must exist
     * before the first text change. The first LoadItemMaster runs before that watcher is attached,
     * which meets this.
     */
    MyAdapter itemMasterAdapter;
    // filter selections
    public boolean pricelowtohighbl = false, Pricehightolowbl = false, newsetbl = false;
    /**
     * These flags and the sort flags above belong to this Shop, so each new Shop starts with no
     * selection, as its chips and badge show. Within each group the click handlers keep at most
     * one flag true.
     */
    public boolean allpricebl = false, val_und_500 = false, val_und_500_1000 = false, val_und_1000_2000 = false, val_over_2000 = false;
    /**
     * Minimum-discount flags. They are not part of any query: LoadItemMaster tests them row by row
     * against the computed percent off.
     */
    public boolean off_10 = false, off_20 = false, off_35 = false, off_50 = false;
    /**
     * Flags of the upone group. Done counts them, and when one is set LoadItemMaster takes its
     * filtered-query branch. No query condition tests them, so on their own they give the whole
     * in-stock category with no ORDER BY.
     */
    public boolean uponebl = false, seconddupbl = false, thirdupbl = false, fouthupbl = false;
    /**
     * True while the filter panel replaces the grid. Only the filter button sets it to true, and
     * both that button and Done set it back to false.
     */
    boolean filterviewopen = false;

    /**
     * Sets up the screen. setContentView must come before every findViewById. All views must be
     * bound before LoadItemMaster runs near the end, because it writes titleTV and productgridGV
     * and reads searchAV.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_shop);

        // Splash0.db is a static handle shared with other screens. If this screen starts while it
        // is still null, the database named by ConstantsValue.DBanme is opened here so the queries
        // in LoadItemMaster have a handle. MODE_PRIVATE keeps the file private to this app.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        productgridGV = findViewById(R.id.productgrid);
        searchAV = findViewById(R.id.autoCompleteTextView1);
        filterview = findViewById(R.id.txt_filter);
        linearLayout = findViewById(R.id.filterlinear);

        pricelowtohighTv = findViewById(R.id.txt_pricelowtohigh);
        PricehightolowTv = findViewById(R.id.txt_pricehightolow);
        newsetTV = findViewById(R.id.txt_newset);
        allpriceTV = findViewById(R.id.txt_allprice);
        val_und_500Tv = findViewById(R.id.txt_one);
        val_und_500_1000TV = findViewById(R.id.txt_second);
        val_und_1000_2000TV = findViewById(R.id.txt_third);
        val_over_2000TV = findViewById(R.id.four);
        off_10TV = findViewById(R.id.txt_firstoff);
        off_20TV = findViewById(R.id.txt_secondoff);
        off_35TV = findViewById(R.id.txt_thirdoff);
        off_50TV = findViewById(R.id.txt_fourthoff);
        uponeTV = findViewById(R.id.txt_upone);
        seconddupTV = findViewById(R.id.txt_seconddup);
        thirdupTV = findViewById(R.id.text_thirdup);
        fouthupTV = findViewById(R.id.txt_fouthup);
        clearTV = findViewById(R.id.txt_clear);
        doneTV = findViewById(R.id.txt_done);
        ham_iconIV = findViewById(R.id.ham_icon);
        cartimage = findViewById(R.id.cart);
        countTV = findViewById(R.id.count);
        txt_filtercount = findViewById(R.id.txt_filtercount);

        titleTV = findViewById(R.id.custom_toolbar_text);

        // Toggles between the grid and the filter panel. Closing the panel this way does not
        // reload. Chips tapped in the meantime keep their flags and backgrounds and take effect
        // only at the next Done, and the badge keeps its old count until then.
        filterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!filterviewopen) {
                    productgridGV.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    filterviewopen = true;
                } else {
                    productgridGV.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    filterviewopen = false;
                }
            }
        });
        // Applies the chips: it closes the panel, recounts the selected flags into the badge and
        // reloads. Example: price low to high, 500 to 1000 and 20% off give a badge of 3. The
        // all-price chip also counts as one.
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge is made visible first and hidden again below if the count is 0, so
                // after Done it shows only for a nonzero count.
                txt_filtercount.setVisibility(View.VISIBLE);
                productgridGV.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                filterviewopen = false;
                // Reset before counting so a second Done does not add to the previous total.
                filterinitialcount = 0;
                if (pricelowtohighbl) {
                    filterinitialcount++;
                }
                if (Pricehightolowbl) {
                    filterinitialcount++;
                }
                if (newsetbl) {
                    filterinitialcount++;
                }
                if (allpricebl) {
                    filterinitialcount++;
                }
                if (val_und_500) {
                    filterinitialcount++;
                }
                if (val_und_500_1000) {
                    filterinitialcount++;
                }
                if (val_und_1000_2000) {
                    filterinitialcount++;
                }
                if (val_over_2000) {
                    filterinitialcount++;
                }
                if (off_10) {
                    filterinitialcount++;
                }
                if (off_20) {
                    filterinitialcount++;
                }
                if (off_35) {
                    filterinitialcount++;
                }
                if (off_50) {
                    filterinitialcount++;
                }
                if (uponebl) {
                    filterinitialcount++;
                }
                if (seconddupbl) {
                    filterinitialcount++;
                }
                if (thirdupbl) {
                    filterinitialcount++;
                }
                if (fouthupbl) {
                    filterinitialcount++;
                }

                if (filterinitialcount == 0) {
                    txt_filtercount.setVisibility(View.GONE);
                }
                txt_filtercount.setText("" + filterinitialcount);
                // Reloads with the new flags. The search text still in the box is reapplied at the
                // end of LoadItemMaster.
                LoadItemMaster();
            }
        });
        // First load, with every flag false. It lists the in-stock items of
        // ConstantsValue.MainCatID ordered by name, or the MainDiscovery id list when its slider
        // status is "1".
        LoadItemMaster();
        // The cart count is read once here, when the activity is created.
        countTV.setText("" + ConstantsValue.CartCount);
        cartimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ShoppingCart.class));

            }
        });
        // The menu icon opens MainActivity, the same screen the back key opens.
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        // Opens the detail of the tapped cell. The position is not used because it indexes the
        // adapter's displayed list, which search filtering can reorder or shorten, while
        // itemMasterModels stays unfiltered. The cell's hidden item-code text is matched by id
        // instead.
        productgridGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The itemcode view holds the model's id, written there by getView, so this reads
                // back the id of the row bound to the tapped cell.
                String proid = ((TextView) view.findViewById(R.id.itemcode)).getText().toString();

                // Linear scan that stops at the first row whose id matches and passes that id,
                // with this activity, to SQLOperation.LoadItemMaster1. If no row matches, the tap
                // does nothing.
                for (int j = 0; j < itemMasterModels.size(); j++) {
                    if (itemMasterModels.get(j).getId().equals(proid)) {
                        SQLOperation.LoadItemMaster1(itemMasterModels.get(j).getId(), Shop.this);
                        break;
                    }
                }
            }
        });
        // search by item name
        searchAV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A threshold of 1 lets the AutoCompleteTextView consider completions from the
                // first typed character. It is set again before every change, always to the same
                // value.
                searchAV.setThreshold(1);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs the grid adapter's Filter on the full box text at each change. The filter
                // works off the UI thread and swaps the displayed list when it finishes, so the
                // grid can briefly show the previous result.
                if (!s.equals("")) {
                    itemMasterAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Sort group handler; the two that follow have the same shape. A tap on a set chip unsets
        // it and greys all three, and a tap on an unset chip selects it alone. Example: with low
        // to high set, a tap on high to low leaves only Pricehightolowbl true.
        pricelowtohighTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pricelowtohighbl) {
                    pricelowtohighTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    PricehightolowTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    newsetTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    pricelowtohighbl = false;

                } else {
                    pricelowtohighTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    PricehightolowTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    newsetTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    pricelowtohighbl = true;
                }
                // Cleared after either branch, so selecting or unselecting this chip always leaves
                // the other two sort flags false, keeping at most one sort flag true.
                Pricehightolowbl = false;
                newsetbl = false;

            }
        });
        // Same toggle as low to high. LoadItemMaster turns this flag into ORDER BY discountrate
        // DESC.
        PricehightolowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Pricehightolowbl) {
                    PricehightolowTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    pricelowtohighTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    newsetTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    Pricehightolowbl = false;
                } else {
                    PricehightolowTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    pricelowtohighTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    newsetTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    Pricehightolowbl = true;
                }
                pricelowtohighbl = false;
                newsetbl = false;
            }
        });
        // Same toggle for the newest-first order, which LoadItemMaster builds as ORDER BY id DESC.
        newsetTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsetbl) {
                    newsetTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    PricehightolowTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    pricelowtohighTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    newsetbl = false;
                } else {
                    newsetTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    PricehightolowTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    pricelowtohighTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    newsetbl = true;
                }
                Pricehightolowbl = false;
                pricelowtohighbl = false;

            }
        });
        // The all-price chip and the four range chips form one group: selecting any of them clears
        // the other four.
        allpriceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allpricebl) {
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    allpricebl = false;
                } else {
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    allpricebl = true;
                }
                val_und_500 = false;
                val_und_500_1000 = false;
                val_und_1000_2000 = false;
                val_over_2000 = false;
            }
        });
        // Range handlers follow the all-price pattern. Every chip background in the group is
        // rewritten on each tap, so the highlight always matches the flags. This chip maps to
        // discountrate <= 500.
        val_und_500Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (val_und_500) {
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500 = false;
                } else {
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500 = true;
                }
                allpricebl = false;
                val_und_500_1000 = false;
                val_und_1000_2000 = false;
                val_over_2000 = false;
            }
        });
        // Same toggle for the 500 to 1000 range. It clears the all-price flag and the other three
        // range flags in both branches.
        val_und_500_1000TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (val_und_500_1000) {
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000 = false;
                } else {
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000 = true;
                }
                val_und_500 = false;
                allpricebl = false;
                val_und_1000_2000 = false;
                val_over_2000 = false;
            }
        });
        // Same toggle for the 1000 to 2000 range. A row priced exactly 1000 or 2000 also matches
        // the neighbouring range's query.
        val_und_1000_2000TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (val_und_1000_2000) {
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000 = false;
                } else {
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000 = true;
                }
                allpricebl = false;
                val_und_500 = false;
                val_und_500_1000 = false;
                val_over_2000 = false;
            }
        });
        // Same toggle for discountrate >= 2000, the only range with no upper bound.
        val_over_2000TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (val_over_2000) {
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000 = false;
                } else {
                    val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    val_over_2000 = true;
                }
                allpricebl = false;
                val_und_500 = false;
                val_und_500_1000 = false;
                val_und_1000_2000 = false;
            }
        });
        // Discount group. It uses the same single-choice toggle, so at most one of off_10, off_20,
        // off_35 and off_50 is true. These flags never reach SQL: LoadItemMaster keeps a row only
        // if its truncated percent off is at least the chosen value.
        off_10TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (off_10) {
                    off_10TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_20TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_35TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_50TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_10 = false;
                } else {
                    off_10TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    off_20TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_35TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_50TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_10 = true;
                }
                off_20 = false;
                off_35 = false;
                off_50 = false;
            }
        });
        // Keeps rows with at least 20 percent off. For example, 25 passes, and 19.9 truncates to
        // 19 and fails.
        off_20TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (off_20) {
                    off_20TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_10TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_35TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_50TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_20 = false;
                } else {
                    off_20TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    off_10TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_35TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_50TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_20 = true;
                }
                off_10 = false;
                off_35 = false;
                off_50 = false;
            }
        });
        // Toggle for 50 percent. It sits before the 35 handler in the code but clears the other
        // three flags the same way.
        off_50TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (off_50) {
                    off_50TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_10TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_20TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_35TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_50 = false;
                } else {
                    off_50TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    off_10TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_20TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_35TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_50 = true;
                }
                off_20 = false;
                off_10 = false;
                off_35 = false;

            }
        });
        // Toggle for 35 percent. A row at 35 or more passes, so a row at 50 is kept here too.
        off_35TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (off_35) {
                    off_35TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_10TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_20TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_50TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_35 = false;
                } else {
                    off_35TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    off_10TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_20TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_50TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    off_35 = true;
                }
                off_10 = false;
                off_20 = false;
                off_50 = false;

            }
        });
        // Upone group. It uses the same single-choice toggle over four LinearLayout chips. Done
        // counts these flags, and LoadItemMaster uses them only to choose its filtered branch.
        uponeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uponebl) {
                    uponeTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    seconddupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    thirdupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    fouthupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    uponebl = false;
                } else {
                    uponeTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    seconddupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    thirdupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    fouthupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    uponebl = true;
                }
                seconddupbl = false;
                thirdupbl = false;
                fouthupbl = false;
            }
        });
        // Same toggle for seconddup. It clears the other three flags of the group in both
        // branches.
        seconddupTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seconddupbl) {
                    seconddupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    uponeTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    thirdupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    fouthupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    seconddupbl = false;
                } else {
                    seconddupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    uponeTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    thirdupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    fouthupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    seconddupbl = true;
                }
                uponebl = false;
                thirdupbl = false;
                fouthupbl = false;
            }
        });
        // Same toggle for thirdup. It clears the other three flags of the group in both branches.
        thirdupTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (thirdupbl) {
                    thirdupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    uponeTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    seconddupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    fouthupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    thirdupbl = false;
                } else {
                    thirdupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    uponeTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    seconddupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    fouthupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    thirdupbl = true;
                }
                seconddupbl = false;
                uponebl = false;
                fouthupbl = false;
            }
        });
        // Same toggle for fouthup. It clears the other three flags of the group in both branches.
        fouthupTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fouthupbl) {
                    fouthupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    uponeTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    seconddupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    thirdupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    fouthupbl = false;
                } else {
                    fouthupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr2));
                    uponeTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    seconddupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    thirdupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                    fouthupbl = true;
                }
                thirdupbl = false;
                seconddupbl = false;
                uponebl = false;
            }
        });
        // Resets every chip background and every flag, hides the badge and reloads at once, so
        // unlike a chip tap it takes effect without Done. The filter panel is left open or closed
        // as it was.
        clearTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fouthupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                uponeTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                seconddupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                thirdupTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                off_35TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                off_10TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                off_20TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                off_50TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                val_over_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                allpriceTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                val_und_500Tv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                val_und_500_1000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                val_und_1000_2000TV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                pricelowtohighTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                PricehightolowTv.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                newsetTV.setBackground(getDrawable(R.drawable.edittext_bg_org_cr1));
                //boolean
                pricelowtohighbl = false;
                Pricehightolowbl = false;
                newsetbl = false;
                allpricebl = false;
                val_und_500 = false;
                val_und_500_1000 = false;
                val_und_1000_2000 = false;
                val_over_2000 = false;
                off_10 = false;
                off_20 = false;
                off_35 = false;
                off_50 = false;
                uponebl = false;
                seconddupbl = false;
                thirdupbl = false;
                fouthupbl = false;

                filterinitialcount = 0;
                txt_filtercount.setText("" + filterinitialcount);
                txt_filtercount.setVisibility(View.GONE);

                // With every flag false, this reload runs the same query as the first load in
                // onCreate, and the search text is then reapplied.
                LoadItemMaster();
            }
        });

    }

    /**
     * Rebuilds itemMasterModels and the adapter from the database. When
     * MainDiscovery.sliderItemStatus is "1" it runs one query per id in MainDiscovery.itemlistval;
     * otherwise it runs one query over ConstantsValue.MainCatID chosen by the sort, price and
     * upone flags. Both exclude rows with stock '0'. Each row gets percent off and gold price, and
     * the discount flags then decide whether it is kept. It must run on the UI thread because it
     * sets the grid adapter and the title.
     */
    public void LoadItemMaster() {
        String maincatnames = "", maincatids = "";
        // A fresh list rather than clearing the old one in place, so the previous adapter keeps
        // its own list until it is replaced below.
        itemMasterModels = new ArrayList<>();
        // Slider path. The sort, price-range and upone flags are ignored here, and only the
        // discount flags apply. Items follow the order of itemlistval, and ORDER BY name only
        // orders rows that share one id.
        if (MainDiscovery.sliderItemStatus.equals("1")) {
            for (int i = 0; i < MainDiscovery.itemlistval.size(); i++) {
                // The id is bound as a parameter, and stock is compared against the text '0'. Each
                // iteration opens its own cursor, which is closed after its rows are read.
                Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE id=? AND stock !='0' ORDER BY name ASC", new String[]{String.valueOf(MainDiscovery.itemlistval.get(i))});
                while (cursor.moveToNext()) {

                    // Columns are read by position. SELECT * returns them in the table's declared
                    // order, so this mapping depends on the column order of
                    // Tablecreation.ItemMasterFetchNew.
                    String id = cursor.getString(0);
                    maincatids = cursor.getString(1);
                    maincatnames = cursor.getString(2);
                    String subcat1id = cursor.getString(3);
                    String subcat1name = cursor.getString(4);
                    String subcat2id = cursor.getString(5);
                    String subcat2name = cursor.getString(6);
                    String itemtypeid = cursor.getString(7);
                    String itemtypename = cursor.getString(8);
                    String flavourid = cursor.getString(9);
                    String flavourname = cursor.getString(10);
                    String weightid = cursor.getString(11);
                    String weightname = cursor.getString(12);
                    String servingid = cursor.getString(13);
                    String servingname = cursor.getString(14);
                    String qtyid = cursor.getString(15);
                    String qtyname = cursor.getString(16);
                    String name = cursor.getString(17);
                    String itemimage = cursor.getString(18);
                    String orderid = cursor.getString(19);
                    String shortdescription = cursor.getString(20);
                    String rate = cursor.getString(21);
                    String discountrate = cursor.getString(22);
                    String goldrate = cursor.getString(23);
                    String deliverystamp = cursor.getString(24);
                    String features = cursor.getString(25);
                    String longdescription = cursor.getString(26);
                    String descriptiontitle = cursor.getString(27);
                    String imageurl1 = cursor.getString(28);
                    String imageurl2 = cursor.getString(29);
                    String imageurl3 = cursor.getString(30);
                    String imageurl4 = cursor.getString(31);
                    String imageurl5 = cursor.getString(32);
                    String imageurl6 = cursor.getString(33);
                    String imageurl7 = cursor.getString(34);
                    String status = cursor.getString(35);
                    String creationdate = cursor.getString(36);
                    String creationtime = cursor.getString(37);
                    String stampuserid = cursor.getString(38);
                    String stampusername = cursor.getString(39);
                    // Column 40 is skipped. Column 41 gives the itemname that the grid shows and
                    // the search matches, while column 17 supplies name.
                    String itemname = cursor.getString(41);

                    // Both derived values start at 0, and a row keeps 0 when rate or discountrate
                    // is "0" or when a parse fails.
                    double disamount = 0, discusedgoldprice = 0, discamount = 0, goldrateamount = 0;
                    int percentvalue = 0, goldratepercent = 0;
                    // Skips the math when either price is the exact string "0", which also keeps a
                    // rate stored as "0" out of the division below.
                    if (!rate.equals("0") && !discountrate.equals("0")) {

                        // percentage saved against the list rate
                        try {
                            // Example: rate 1000 and discountrate 750 give disamount 250,
                            // discamount 25.0 and percentvalue 25. The cast truncates, so 19.9
                            // percent becomes 19.
                            disamount = ((Double.parseDouble(rate)) - Double.parseDouble(discountrate));
                            discamount = ((disamount) / Double.parseDouble(rate)) * 100;
                            percentvalue = (int) discamount;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // price after the gold member discount
                        try {
                            // Example: discountrate 750 and goldrate 10 give goldrateamount 75 and
                            // discusedgoldprice 675, so goldratepercent holds 675, a price
                            // truncated to an int. The two try blocks are independent, so a bad
                            // goldrate leaves it 0 while percentvalue is still set.
                            goldrateamount = (Double.parseDouble(discountrate)) * (Double.parseDouble(goldrate)) / 100;
                            discusedgoldprice = ((Double.parseDouble(discountrate)) - (goldrateamount));
                            goldratepercent = (int) discusedgoldprice;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // With no discount chip, every row is kept. Otherwise the handlers leave at
                    // most one flag set, so only one block below can add the row, and each row is
                    // added once or not at all. Example: percentvalue 25 is kept under 10 or 20
                    // and dropped under 35 or 50.
                    if (!off_10 && !off_20 && !off_35 && !off_50) {
                        itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                                flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                                features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldratepercent),itemname));
                    } else {

                        if (off_10) {
                            if (percentvalue >= 10) {
                                itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                                        flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                                        features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldratepercent),itemname));
                            }
                        }

                        if (off_20) {
                            if (percentvalue >= 20) {
                                itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                                        flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                                        features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldratepercent),itemname));
                            }
                        }

                        if (off_35) {
                            if (percentvalue >= 35) {
                                itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                                        flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                                        features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldratepercent),itemname));
                            }
                        }

                        if (off_50) {
                            if (percentvalue >= 50) {
                                itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                                        flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                                        features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldratepercent),itemname));
                            }
                        }

                    }


                }
                // Closes each per-id cursor before the next query opens.
                cursor.close();
            }
        } else {
            // The non-short-circuit & gives the same result as && on these booleans. notBlBoolean
            // is true when no sort chip and not the all-price chip is set. filterBl is true when
            // no range chip and no upone chip is set.
            boolean notBlBoolean = !pricelowtohighbl & !Pricehightolowbl & !newsetbl & !allpricebl;
            boolean filterBl = !val_und_500 & !val_und_500_1000 & !val_und_1000_2000 & !val_over_2000 & !uponebl & !seconddupbl & !thirdupbl & !fouthupbl;
            // The category id is bound as text for every query in this branch.
            String[] mainCatArgs = {String.valueOf(ConstantsValue.MainCatID)};
            Cursor cursor;
            // With nothing selected, this is the same query as the first load: the whole in-stock
            // category ordered by name.
            if (notBlBoolean & filterBl) {
                cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' ORDER BY name ASC", mainCatArgs);
            } else {
                // The sort flag picks the ORDER BY and the price flag adds a WHERE bound. Each
                // group has at most one flag set, so the first true flag in each chain is the only
                // one. val_und_500 means discountrate <= 500, val_und_500_1000 means 500 to 1000,
                // val_und_1000_2000 means 1000 to 2000, and val_over_2000 means >= 2000. BETWEEN
                // includes both ends, so 500, 1000 and 2000 each fall in two ranges.
                if (pricelowtohighbl) {
                    if (val_und_500) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=?  AND stock !='0' AND discountrate<=500 ORDER BY discountrate ASC", mainCatArgs);
                    } else if (val_und_500_1000) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate between 500 AND 1000 ORDER BY discountrate ASC", mainCatArgs);
                    } else if (val_und_1000_2000) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate between 1000 AND 2000 ORDER BY discountrate ASC", mainCatArgs);
                    } else if (val_over_2000) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate>=2000 ORDER BY discountrate ASC", mainCatArgs);
                    } else {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0'  ORDER BY discountrate ASC", mainCatArgs);
                    }
                } else if (Pricehightolowbl) {
                    if (val_und_500) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate<=500 ORDER BY discountrate DESC", mainCatArgs);
                    } else if (val_und_500_1000) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate between 500 AND 1000 ORDER BY discountrate DESC", mainCatArgs);
                    } else if (val_und_1000_2000) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate between 1000 AND 2000 ORDER BY discountrate DESC", mainCatArgs);
                    } else if (val_over_2000) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate>=2000 ORDER BY discountrate DESC", mainCatArgs);
                    } else {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0'  ORDER BY discountrate DESC", mainCatArgs);
                    }
                } else if (newsetbl) {
                    if (val_und_500) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate<=500 ORDER BY id DESC", mainCatArgs);
                    } else if (val_und_500_1000) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate between 500 AND 1000 ORDER BY id DESC", mainCatArgs);
                    } else if (val_und_1000_2000) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate between 1000 AND 2000 ORDER BY id DESC", mainCatArgs);
                    } else if (val_over_2000) {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate>=2000 ORDER BY id DESC", mainCatArgs);
                    } else {
                        cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0'  ORDER BY id DESC", mainCatArgs);
                    }
                } else if (val_und_500) {
                    // A range with no sort chip has no ORDER BY, so the row order is left to
                    // SQLite.
                    cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate<=500", mainCatArgs);
                } else if (val_und_500_1000) {
                    cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate between 500 AND 1000", mainCatArgs);
                } else if (val_und_1000_2000) {
                    cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate between 1000 AND 2000", mainCatArgs);
                } else if (val_over_2000) {
                    cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' AND discountrate>=2000", mainCatArgs);
                } else {
                    // Reached only when the all-price chip or an upone chip led into this branch
                    // without a sort or range chip. It returns the whole in-stock category with no
                    // ORDER BY.
                    cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? AND stock !='0' ", mainCatArgs);
                }
            }


            // Same row mapping, derived values and discount test as the slider path, over the one
            // category cursor. Rows are appended in cursor order and the discount test only drops
            // rows, so the query's sort order survives.
            while (cursor.moveToNext()) {

                String id = cursor.getString(0);
                maincatids = cursor.getString(1);
                maincatnames = cursor.getString(2);
                String subcat1id = cursor.getString(3);
                String subcat1name = cursor.getString(4);
                String subcat2id = cursor.getString(5);
                String subcat2name = cursor.getString(6);
                String itemtypeid = cursor.getString(7);
                String itemtypename = cursor.getString(8);
                String flavourid = cursor.getString(9);
                String flavourname = cursor.getString(10);
                String weightid = cursor.getString(11);
                String weightname = cursor.getString(12);
                String servingid = cursor.getString(13);
                String servingname = cursor.getString(14);
                String qtyid = cursor.getString(15);
                String qtyname = cursor.getString(16);
                String name = cursor.getString(17);
                String itemimage = cursor.getString(18);
                String orderid = cursor.getString(19);
                String shortdescription = cursor.getString(20);
                String rate = cursor.getString(21);
                String discountrate = cursor.getString(22);
                String goldrate = cursor.getString(23);
                String deliverystamp = cursor.getString(24);
                String features = cursor.getString(25);
                String longdescription = cursor.getString(26);
                String descriptiontitle = cursor.getString(27);
                String imageurl1 = cursor.getString(28);
                String imageurl2 = cursor.getString(29);
                String imageurl3 = cursor.getString(30);
                String imageurl4 = cursor.getString(31);
                String imageurl5 = cursor.getString(32);
                String imageurl6 = cursor.getString(33);
                String imageurl7 = cursor.getString(34);
                String status = cursor.getString(35);
                String creationdate = cursor.getString(36);
                String creationtime = cursor.getString(37);
                String stampuserid = cursor.getString(38);
                String stampusername = cursor.getString(39);
                String itemname = cursor.getString(41);

                double disamount = 0, discusedgoldprice = 0, discamount = 0, goldrateamount = 0;
                int percent_value = 0, goldratepercent = 0;
                if (!rate.equals("0") && !discountrate.equals("0")) {

                    // percentage saved against the list rate
                    try {
                        disamount = ((Double.parseDouble(rate)) - Double.parseDouble(discountrate));
                        discamount = ((disamount) / Double.parseDouble(rate)) * 100;
                        percent_value = (int) discamount;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // price after the gold member discount
                    try {
                        goldrateamount = (Double.parseDouble(discountrate)) * (Double.parseDouble(goldrate)) / 100;
                        discusedgoldprice = ((Double.parseDouble(discountrate)) - (goldrateamount));
                        goldratepercent = (int) discusedgoldprice;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                if (!off_10 && !off_20 && !off_35 && !off_50) {
                    itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                            flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                            features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percent_value), String.valueOf(goldratepercent),itemname));
                } else {

                    if (off_10) {
                        if (percent_value >= 10) {
                            itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                                    flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                                    features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percent_value), String.valueOf(goldratepercent),itemname));
                        }
                    }

                    if (off_20) {
                        if (percent_value >= 20) {
                            itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                                    flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                                    features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percent_value), String.valueOf(goldratepercent),itemname));
                        }
                    }

                    if (off_35) {
                        if (percent_value >= 35) {
                            itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                                    flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                                    features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percent_value), String.valueOf(goldratepercent),itemname));
                        }
                    }

                    if (off_50) {
                        if (percent_value >= 50) {
                            itemMasterModels.add(new ItemMasterModel(id, maincatids, maincatnames, subcat1id, subcat1name, subcat2id, subcat2name, itemtypeid, itemtypename,
                                    flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp,
                                    features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(percent_value), String.valueOf(goldratepercent),itemname));
                        }
                    }

                }
            }
            // This path has a single cursor, closed after all its rows are read.
            cursor.close();
        }

        // maincatnames holds the value from the last row read. If no row was read it stays "", and
        // the title is blank.
        titleTV.setText(maincatnames);

        // A new adapter is built on every load. Search text still in the box narrows it too.
        itemMasterAdapter = new MyAdapter(Shop.this, itemMasterModels);
        productgridGV.setAdapter(itemMasterAdapter);
        // With an empty box the Filter returns the whole list, so the grid ends up showing the
        // full load.
        itemMasterAdapter.getFilter().filter(searchAV.getText().toString());
    }

    /**
     * Grid adapter over one load. mOriginalValues is the full load and mDisplayedValues is what
     * the grid shows. The Filter computes a new displayed list from the original and swaps it in.
     */
    public class MyAdapter extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        /**
         * Both lists start as the same object. publishResults reassigns only mDisplayedValues, so
         * mOriginalValues keeps the full load for later searches.
         */
        private ArrayList<ItemMasterModel> mDisplayedValues;
        private ArrayList<ItemMasterModel> mOriginalValues;

        MyAdapter(Context context, ArrayList<ItemMasterModel> list) {
            mOriginalValues = list;
            mDisplayedValues = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The count follows the filtered list, so the grid shrinks and grows with the search.
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the model, and getItemId below does the same. The
            // grid tap handler finds the model through the cell's item-code view instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds one cell from mDisplayedValues at this position, reusing convertView and its
         * ViewHolder when the grid passes in a recycled cell.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;
            ViewHolder vh;
            // A new cell is inflated and its child lookups are cached in a ViewHolder stored as
            // the tag, so recycled cells skip findViewById.
            if (convertView == null) {
                view = inflater.inflate(R.layout.e_single_item_lay, null);
                vh = new ViewHolder();
                vh.productname = view.findViewById(R.id.productname);
                vh.productdisc = view.findViewById(R.id.productdisc);
                vh.productprice = view.findViewById(R.id.productprice);
                vh.discountproductprice = view.findViewById(R.id.discountproductprice);
                vh.price = view.findViewById(R.id.price);
                vh.productprice2 = view.findViewById(R.id.productprice2);
                vh.itemmaster = view.findViewById(R.id.product1);
                vh.wheyproteinTV = view.findViewById(R.id.wheyprotein);
                vh.blacklinear = view.findViewById(R.id.blacklinear);
                vh.goldlockIV = view.findViewById(R.id.imageView6);
                vh.itemcodeTV = view.findViewById(R.id.itemcode);
                view.setTag(vh);

            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            // Set on every bind because a recycled cell may carry the other icon. The choice
            // follows ConstantsValue.IS_GoldUser at the moment of binding.
            if (ConstantsValue.IS_GoldUser) {
                vh.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            } else {
                vh.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            // Hidden in every cell, though its text is still set below.
            vh.wheyproteinTV.setVisibility(View.GONE);
            // The hidden item code that the grid tap handler reads back to find the model in
            // itemMasterModels.
            vh.itemcodeTV.setText(mDisplayedValues.get(position).id);
            vh.wheyproteinTV.setText(mDisplayedValues.get(position).maincatname);
            // productname shows the main category name, and productdisc shows the item name with a
            // trailing newline.
            vh.productname.setText(mDisplayedValues.get(position).maincatname);
            vh.productdisc.setText(mDisplayedValues.get(position).itemname + "\n");
            // productprice shows discountrate and discountproductprice shows rate, each after the
            // curancy string and a space.
            vh.productprice.setText(getString(R.string.curancy) + " " + mDisplayedValues.get(position).discountrate);
            vh.discountproductprice.setText(getString(R.string.curancy) + " " + mDisplayedValues.get(position).rate);
            // Percent off from LoadItemMaster, for example "25% off", or "0% off" when either
            // price was "0".
            vh.price.setText(mDisplayedValues.get(position).percentvalue + "% off");
            // Gold price taken from goldratepercent, for example 675 for discountrate 750 and
            // goldrate 10.
            vh.productprice2.setText(getString(R.string.curancy) + " " + mDisplayedValues.get(position).goldratepercent);
            String img = mDisplayedValues.get(position).itemimage;
            // Glide loads the item image into the cell and shows a half-size thumbnail first.
            // Requests are tied to this activity's lifecycle, and loading into a reused ImageView
            // replaces its earlier request.
            Glide.with(Shop.this)
                    .load(img)
                    .thumbnail(0.5f)
                    .into(vh.itemmaster);

            // A new listener is set on each bind, replacing the one a recycled cell carried. Gold
            // users get no action. For other users ConstantsValue.PlanType is set to "Gold" before
            // SubscriptionPlan2 is started.
            vh.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        startActivity(new Intent(getApplicationContext(), SubscriptionPlan2.class));
                    }
                }
            });

            return view;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // Swaps the displayed list and redraws the grid. For an empty query the
                    // displayed list becomes the original list object itself.
                    mDisplayedValues = (ArrayList<ItemMasterModel>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Runs on a worker thread while the UI thread may swap mDisplayedValues. It
                    // reads mOriginalValues and builds a new result list.
                    FilterResults results = new FilterResults();
                    ArrayList<ItemMasterModel> FilteredArrayNames = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues);
                    }
                    // A null or empty query returns the full load unchanged.
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // The query and each name are both lower-cased, which makes the match
                        // case-insensitive.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {

                            String data = mOriginalValues.get(i).itemname;

                            // The first pass keeps names that start with the query, and the second
                            // adds names that contain it further in, so prefix matches come first.
                            // Example: "whey" over "Pure Whey", "Whey Gold" and "Mass" gives "Whey
                            // Gold" then "Pure Whey", and "Mass" is dropped.
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                // Matches are copied field by field into new models in constructor
                                // order, so in this path the displayed list holds its own objects
                                // rather than those of mOriginalValues.
                                FilteredArrayNames.add(new ItemMasterModel(
                                        mOriginalValues.get(i).id,
                                        mOriginalValues.get(i).maincatid,
                                        mOriginalValues.get(i).maincatname,
                                        mOriginalValues.get(i).subcatid1,
                                        mOriginalValues.get(i).subcat1name,
                                        mOriginalValues.get(i).subcatid2,
                                        mOriginalValues.get(i).subcat2name,
                                        mOriginalValues.get(i).itemtypeid,
                                        mOriginalValues.get(i).itemtypename,
                                        mOriginalValues.get(i).flavourid,
                                        mOriginalValues.get(i).flavourname,
                                        mOriginalValues.get(i).weightid,
                                        mOriginalValues.get(i).weightname,
                                        mOriginalValues.get(i).servingid,
                                        mOriginalValues.get(i).servingname,
                                        mOriginalValues.get(i).qtyid,
                                        mOriginalValues.get(i).qtyname,
                                        mOriginalValues.get(i).name,
                                        mOriginalValues.get(i).itemimage,
                                        mOriginalValues.get(i).orderid,
                                        mOriginalValues.get(i).shortdescription,
                                        mOriginalValues.get(i).rate,
                                        mOriginalValues.get(i).discountrate,
                                        mOriginalValues.get(i).goldrate,
                                        mOriginalValues.get(i).deliverystamp,
                                        mOriginalValues.get(i).features,
                                        mOriginalValues.get(i).longdescription,
                                        mOriginalValues.get(i).descriptiontitle,
                                        mOriginalValues.get(i).imageurl1,
                                        mOriginalValues.get(i).imageurl2,
                                        mOriginalValues.get(i).imageurl3,
                                        mOriginalValues.get(i).imageurl4,
                                        mOriginalValues.get(i).imageurl5,
                                        mOriginalValues.get(i).imageurl6,
                                        mOriginalValues.get(i).imageurl7,
                                        mOriginalValues.get(i).status,
                                        mOriginalValues.get(i).creationdate,
                                        mOriginalValues.get(i).creationtime,
                                        mOriginalValues.get(i).stampuserid,
                                        mOriginalValues.get(i).stampusername,
                                        mOriginalValues.get(i).percentvalue,
                                        mOriginalValues.get(i).goldratepercent,
                                        mOriginalValues.get(i).itemname));
                            }
                        }

                        // then add names that contain the text further in
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).itemname;

                            // Skips names the first pass already took, so no item appears twice.
                            if (!data.toLowerCase().startsWith(constraint.toString())) {

                                if (data.toLowerCase().contains(constraint.toString())) {
                                    FilteredArrayNames.add(new ItemMasterModel(
                                            mOriginalValues.get(i).id,
                                            mOriginalValues.get(i).maincatid,
                                            mOriginalValues.get(i).maincatname,
                                            mOriginalValues.get(i).subcatid1,
                                            mOriginalValues.get(i).subcat1name,
                                            mOriginalValues.get(i).subcatid2,
                                            mOriginalValues.get(i).subcat2name,
                                            mOriginalValues.get(i).itemtypeid,
                                            mOriginalValues.get(i).itemtypename,
                                            mOriginalValues.get(i).flavourid,
                                            mOriginalValues.get(i).flavourname,
                                            mOriginalValues.get(i).weightid,
                                            mOriginalValues.get(i).weightname,
                                            mOriginalValues.get(i).servingid,
                                            mOriginalValues.get(i).servingname,
                                            mOriginalValues.get(i).qtyid,
                                            mOriginalValues.get(i).qtyname,
                                            mOriginalValues.get(i).name,
                                            mOriginalValues.get(i).itemimage,
                                            mOriginalValues.get(i).orderid,
                                            mOriginalValues.get(i).shortdescription,
                                            mOriginalValues.get(i).rate,
                                            mOriginalValues.get(i).discountrate,
                                            mOriginalValues.get(i).goldrate,
                                            mOriginalValues.get(i).deliverystamp,
                                            mOriginalValues.get(i).features,
                                            mOriginalValues.get(i).longdescription,
                                            mOriginalValues.get(i).descriptiontitle,
                                            mOriginalValues.get(i).imageurl1,
                                            mOriginalValues.get(i).imageurl2,
                                            mOriginalValues.get(i).imageurl3,
                                            mOriginalValues.get(i).imageurl4,
                                            mOriginalValues.get(i).imageurl5,
                                            mOriginalValues.get(i).imageurl6,
                                            mOriginalValues.get(i).imageurl7,
                                            mOriginalValues.get(i).status,
                                            mOriginalValues.get(i).creationdate,
                                            mOriginalValues.get(i).creationtime,
                                            mOriginalValues.get(i).stampuserid,
                                            mOriginalValues.get(i).stampusername,
                                            mOriginalValues.get(i).percentvalue,
                                            mOriginalValues.get(i).goldratepercent,
                                            mOriginalValues.get(i).itemname));
                                }
                            }
                        }

                        // set the Filtered result to return
                        results.count = FilteredArrayNames.size();
                        results.values = FilteredArrayNames;
                    }
                    // Both branches set count and values, and publishResults reads only values.
                    return results;
                }
            };
        }

        /**
         * Cached child views of one grid cell, stored in the cell's tag by getView.
         */
        private class ViewHolder {
            ImageView itemmaster, goldlockIV;
            TextView itemcodeTV;
            TextView productname, productdisc, productprice, discountproductprice, price, productprice2;
            TextView wheyproteinTV;
            LinearLayout blacklinear;

        }
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity. Because super is not called, the back key does not finish this
        // activity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
