/*
 * Runs the wallet flow from start to finish under Robolectric against the in-memory backend. The
 * user logs in and gets a 1000 credit through walletadd, and a 400 debit is written straight into
 * the backend's list. The wallet is then opened from the navigation drawer and its balance is
 * checked. Money is added by firing the gateway's success callback. The test then checks the new
 * balance, the stored entry and the transaction list.
 */
package com.myproject.urbanfitapplication.wallet;

import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.text;
import static com.myproject.urbanfitapplication.AppTestSupport.backend;
import static com.myproject.urbanfitapplication.AppTestSupport.follow;
import static com.myproject.urbanfitapplication.AppTestSupport.logIn;
import static com.myproject.urbanfitapplication.AppTestSupport.post;
import static com.myproject.urbanfitapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.EndPoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Wallet job P4: balance and entries, and adding money through the gateway. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Waits until the progress dialog is no longer showing before reading the balance text, so the
     * check runs after the screen's load. It then compares the rupee-prefixed amount and returns
     * the screen for chaining.
     */
    private static WalletMain wallet(WalletMain screen, String balance) {
        waitUntil(() -> !screen.customProgress.isShowing());
        assertEquals("\u20B9 " + balance, ((TextView) screen.findViewById(R.id.walletamt)).getText().toString());
        return screen;
    }


    @Test
    public void walletShowsBalanceAndEntriesAndAddsMoneyPaidThroughTheGateway() {
        logIn("9876540101", "secret1");
        String user = backend().userByMobile("9876540101").get("PK_UrbanUserId").getAsString();
        post(EndPoints.walletadd, EndPoints.Authorizationvalue_U, "userid", user, "amount", "1000", "paymentid", "pay_w0");
        // Copying the credit keeps its other fields. A new id, amount 400 and type D make it a
        // debit, so the balance is 1000 - 400 = 600.
        JsonObject spent = backend().list(user, "Wallet").get(0).getAsJsonObject().deepCopy();
        spent.addProperty("id", "" + backend().nextId());
        spent.addProperty("amount", "400");
        spent.addProperty("type", "D");
        backend().list(user, "Wallet").add(spent);
        MainActivity main = openHome();

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.mywallet, 0);
        wallet(follow(WalletMain.class), "600").findViewById(R.id.addmoneybt).performClick();
        AddWalletMoney add = follow(AddWalletMoney.class);
        add.findViewById(R.id.paynowbt).performClick();
        // With no amount chosen, Pay now shows this toast.
        assertEquals("Please enter an amount", text(ShadowToast.getLatestToast().getView(), R.id.toastMessage));
        // This preset is the 2000 asserted below, giving 600 + 2000 = 2600.
        add.findViewById(R.id.amount2).performClick();
        // The gateway never pays here: its success callback is what the app would receive.
        add.onPaymentSuccess("pay_w1");
        WalletMain screen = wallet(follow(WalletMain.class), "2600");
        JsonArray entries = backend().list(user, "Wallet");
        // The entries are the 1000 credit, the 400 debit, and then the new 2000 credit, appended
        // last with the gateway's payment id.
        assertEquals(3, entries.size());
        assertEquals("2000", entries.get(2).getAsJsonObject().get("amount").getAsString());
        assertEquals("pay_w1", entries.get(2).getAsJsonObject().get("paymentid").getAsString());

        screen.findViewById(R.id.viewtrscbt).performClick();
        ListView list = follow(ViewWalletTrsc.class).findViewById(R.id.lvProducts);
        assertEquals(3, list.getAdapter().getCount());
        // Position 0 is the 2000 credit that was stored last, so the list shows the newest entry
        // first. Position 1 is the 400 debit, shown with DR.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Amount credited", text(newest, R.id.wallettrsc));
        assertEquals("\u20B9 2000 CR", text(newest, R.id.wallettrscamount));
        assertEquals("\u20B9 400 DR", text(list.getAdapter().getView(1, null, list), R.id.wallettrscamount));
    }
}
