/*
 * Lists the wallet transactions stored in the local WalletTrsc table, highest id first, without
 * any network call. WalletMain refills that table each time it fetches the wallet. Get_WalletTrsc
 * reads every row into a WalletTrscModel and hands the list to MyAdapter. The adapter renders each
 * transaction as a row with its id, date and time, a credited or debited label, and the amount
 * coloured by type.
 */
package com.myproject.urbanfitapplication.wallet;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.model.WalletTrscModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

public class ViewWalletTrsc extends AppCompatActivity {
    ArrayList<WalletTrscModel> walletList = new ArrayList<WalletTrscModel>();
    ListView walletLV;
    MyAdapter adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_wallet_trsc);
        if (Splash0.db == null) {
            Splash0.db = this.openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        walletLV = (ListView) findViewById(R.id.lvProducts);
        Get_WalletTrsc();
    }

    public void Get_WalletTrsc() {
        walletList = new ArrayList<WalletTrscModel>();
        // Columns are read by position, so the table must keep the order id, userid, amount, type,
        // paymentid, entrydate, entrytime. That is the order WalletMain inserts them in.
        Cursor c = Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.WalletTrsc+" ORDER BY id DESC",null);
        while (c.moveToNext()) {
            String id = c.getString(0);
            String userid = c.getString(1);
            String amount= c.getString(2);
            String type = c.getString(3);
            String paymentid = c.getString(4);
            String entrydate = c.getString(5);
            String entrytime = c.getString(6);

            // Only the date is reformatted through Utility; the time is shown as stored.
            entrydate = Utility.convertResponseToNewDatess(entrydate);
            walletList.add(new WalletTrscModel(id,userid,amount,type,paymentid,entrydate,entrytime));
        }

        // A new adapter is built for each load. If the table is empty, the list simply shows no
        // rows.
        adapter1 = new MyAdapter(this, walletList);
        walletLV.setAdapter(adapter1);
    }

    public class MyAdapter extends BaseAdapter {

        ArrayList<WalletTrscModel> mDisplayedValues;
        LayoutInflater inflater;

        /**
         * Keeps the list passed in by reference; it does not copy it.
         */
        MyAdapter(Context context, ArrayList<WalletTrscModel> walletList) {
            this.mDisplayedValues = walletList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Only a new row view is inflated and has its four TextViews looked up; the holder is
            // stored as the tag. Recycled views reuse the holder, so findViewById runs once per
            // row view.
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.wallet_trsc_single_list, null);

                holder.idtv = (TextView) convertView.findViewById(R.id.id);
                holder.wallettrsc= (TextView) convertView.findViewById(R.id.wallettrsc);
                holder.wallettrscdate= (TextView) convertView.findViewById(R.id.wallettrscdate);
                holder.wallettrscamount = (TextView) convertView.findViewById(R.id.wallettrscamount);

                convertView.setTag(holder);

            } else {
                // view already defined, retrieve view holder
                holder = (ViewHolder) convertView.getTag();
            }
            holder.idtv.setText( mDisplayedValues.get(position).id);
            holder.wallettrscdate.setText(mDisplayedValues.get(position).entrydate+" "+mDisplayedValues.get(position).entrytime);
            // Type "C" shows the credited label and "<currency> 500 CR" in green, and "D" shows
            // the debited label and "DR" in red. Any other type value sets neither the label, the
            // amount nor the colour.
            if(mDisplayedValues.get(position).type.equals("C")){
                holder.wallettrsc.setText(getString(R.string.amountcredited));
                holder.wallettrscamount.setText(getString(R.string.curancy)+" "+mDisplayedValues.get(position).amount+" CR");
                holder.wallettrscamount.setTextColor(getColor(R.color.green));
            }else if(mDisplayedValues.get(position).type.equals("D")){
                holder.wallettrsc.setText(getString(R.string.amountdebited));
                holder.wallettrscamount.setText(getString(R.string.curancy)+" "+mDisplayedValues.get(position).amount+" DR");
                holder.wallettrscamount.setTextColor(getColor(R.color.red));
            }
          return convertView;
        }

        private class ViewHolder {

            TextView idtv,wallettrsc,wallettrscamount,wallettrscdate;
        }


    }
    /**
     * Back opens WalletMain, which refetches the wallet, rather than finishing this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),WalletMain.class));
    }
}
