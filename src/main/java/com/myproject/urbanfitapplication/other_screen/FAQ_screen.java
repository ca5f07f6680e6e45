/*
 * Reads every FAQ row from the local database once, when the screen is created, and shows each as
 * a question with its answer; nothing is fetched from the network here.
 */
package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the questions and answers stored in the FaqMasterFetch table, in id order.
 */
public class FAQ_screen extends Activity {

    ImageView ham_iconIV;
    ListView faq_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_screen);

        if (Splash0.db == null) {
            // The shared database handle is opened here if it was not opened earlier.
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }

        initialization();
    }

    /**
     * Wires the back icon and fills the list; it runs only from onCreate, so rows added later
     * appear only when the screen is opened again.
     */
    private void initialization() {
        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whichever screen opened it.
                finish();
            }
        });

        faq_list = (ListView) findViewById(R.id.faq_list);

        // One map per row, keyed by the names that the SimpleAdapter below binds.
        ArrayList<HashMap<String, String>> faqs = new ArrayList<>();
        Cursor tableCursor1 = Splash0.db.rawQuery("SELECT question,ans FROM " + Tablecreation.FaqMasterFetch + " ORDER BY id", null);
        while (tableCursor1.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("question", tableCursor1.getString(0));
            map.put("ans", tableCursor1.getString(1));
            faqs.add(map);
        }
        tableCursor1.close();

        // The from keys and to ids pair by position: "question" fills question_txt and "ans" fills
        // ans_txt; an empty table gives an empty list.
        faq_list.setAdapter(new SimpleAdapter(this, faqs, R.layout.faq_single_list,
                new String[]{"question", "ans"}, new int[]{R.id.question_txt, R.id.ans_txt}));
    }
}
