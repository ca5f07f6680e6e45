/*
 * Drives the plan screens end to end under Robolectric: each test logs in, opens the home activity
 * and follows every started activity, then checks the views and the payment rows that backend()
 * holds. Helpers set up state before a screen opens. bought posts an AddPayment record dated a
 * number of days back, so the hub, history and credit logic see a running or expired plan. hub,
 * choose and history walk the navigation and wait until each screen has finished loading. The
 * ConstantsValue static fields are shared state: choose reads the plan type from them, and tests
 * assert coach names from them after a purchase.
 */
package com.myproject.urbanfitapplication.plan_screen;

import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.text;
import static com.myproject.urbanfitapplication.AppTestSupport.backend;
import static com.myproject.urbanfitapplication.AppTestSupport.follow;
import static com.myproject.urbanfitapplication.AppTestSupport.idleFor;
import static com.myproject.urbanfitapplication.AppTestSupport.logIn;
import static com.myproject.urbanfitapplication.AppTestSupport.post;
import static com.myproject.urbanfitapplication.AppTestSupport.row;
import static com.myproject.urbanfitapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plans jobs P1-P3: the plan and coach hub, buying a plan, plan history and details; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    /**
     * Milliseconds in one day, used to shift timestamps by whole days; int day counts are widened
     * to long when multiplied by it, so large offsets don't overflow.
     */
    private static final long DAY = 86400000L;

    /**
     * Every test logs in with the same password before the home activity opens, so home starts
     * with that user's session.
     */
    private static MainActivity home(String mobile) {
        logIn(mobile, "secret1");
        return openHome();
    }

    /** A plan bought daysAgo through the gateway, as the app reports it to AddPayment. */
    private static void bought(String mobile, String planId, String member, int daysAgo) {
        // Backdates the purchase time in the 12-hour US pattern with AM/PM; daysAgo 10 gives the
        // current time ten days earlier, which is what makes a 30-day plan show 20 days left.
        String day = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date(System.currentTimeMillis() - daysAgo * DAY));
        // Amount is always "1" and Payment_Id is built from the plan id, e.g. planId "3" gives
        // "pay_old3"; planmember is passed as given ("D", "F" or "B" in these tests).
        post(EndPoints.AddPayment, EndPoints.Authorizationvalue_U, "FK_UrbanUserId", userId(mobile), "Amount", "1",
                "FK_PurchasePlanId", planId, "Payment_Id", "pay_old" + planId, "Payment_Type", "Online", "CreationDate", day, "planmember", member);
    }

    private static String userId(String mobile) {
        // Resolves the backend's primary key for a mobile number; both bought and payment key
        // their records by it.
        return backend().userByMobile(mobile).get("PK_UrbanUserId").getAsString();
    }

    private static JsonObject payment(String mobile, int index) {
        // Reads the index-th PaymentTrsc entry for the user; tests read index 0 after making a
        // single payment.
        return backend().list(userId(mobile), "PaymentTrsc").get(index).getAsJsonObject();
    }

    /** The Plans/Coach tab once GetPurchasePlanList (and GetProfileDetails) have answered. */
    private static SubscriptionPlan1 hub(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_item2);
        // Idling lets the fragment transaction from the tab switch commit before the fragment is
        // looked up in content_frame.
        idleFor(100);
        SubscriptionPlan1 hub = (SubscriptionPlan1) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The progress dialog closes once the hub's requests have answered, so the offer cards are
        // filled in before anything is checked.
        waitUntil(() -> !hub.customProgress.isShowing());
        return hub;
    }

    /** From the hub's offer card through SubscriptionPlan2 (and its coach dialog) to SubscriptionPlan3 with its coupons. */
    private static SubscriptionPlan3 choose(SubscriptionPlan1 hub, int offer, int coupons) {
        // The offer card id picks the plan; follow returns the activity the click started.
        hub.getView().findViewById(offer).performClick();
        SubscriptionPlan2 plans = follow(SubscriptionPlan2.class);
        idleFor(100);
        plans.findViewById(R.id.total3).performClick();
        // Only the Basic and Consultation plan types open a coach dialog at this point, so its
        // button1 must be pressed before SubscriptionPlan3 starts; other types go straight on.
        if (ConstantsValue.PlanType.equals("Basic") || ConstantsValue.PlanType.equals("Consultation")) {
            ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        }
        SubscriptionPlan3 pay = follow(SubscriptionPlan3.class);
        // Waits until the local PlanCouponMasterNew table holds exactly the expected number of
        // coupons, so coupon checks never run against a half-loaded table.
        waitUntil(() -> Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PlanCouponMasterNew, null).getCount() == coupons);
        return pay;
    }


    /**
     * Today shifted by plusDays, in the dd-MMM-yyyy form the details screen uses; day(90) is a
     * quarter ahead and day(-3) is three days back.
     */
    private static String day(int plusDays) {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + plusDays * DAY));
    }

    /** The history list's row at position, bound as the list binds it. */
    private static View historyRow(PlanHistory history, int position) {
        RecyclerView list = history.findViewById(R.id.plan_recycler);
        // Creating and binding a holder directly with view type 0 gives a filled-in row at any
        // position, without waiting for a layout pass to attach it.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    private static PlanHistory history(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.planhostory, 0);
        PlanHistory history = follow(PlanHistory.class);
        // The recycler becomes visible only after the history has loaded, so rows can be bound
        // right after this returns.
        waitUntil(() -> history.findViewById(R.id.plan_recycler).getVisibility() == View.VISIBLE);
        return history;
    }

    /**
     * Before any purchase, all four offer cards show and the diet coach panel is hidden; after a
     * Basic purchase with member "D", reopening the hub hides the fulllay2 card and the fitness
     * coach panel, and shows the diet coach's name.
     */
    @Test
    public void hubOffersEveryPlanAndAfterAPurchaseShowsTheCoach() {
        MainActivity main = home("9876540001");
        View hub = hub(main).getView();
        for (int offer : new int[]{R.id.fulllay, R.id.fulllay1, R.id.fulllay2, R.id.fulllay3}) {
            assertEquals(View.VISIBLE, hub.findViewById(offer).getVisibility());
        }
        assertEquals("Basic", text(hub, R.id.label12));
        assertEquals("\u20B9 799 /mo", text(hub, R.id.label32));
        assertEquals(View.GONE, hub.findViewById(R.id.dietlay).getVisibility());

        // Bought today, so the plan is running when the hub reloads.
        bought("9876540001", "1", "D", 0);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.plans_txt, 0);
        idleFor(100);
        SubscriptionPlan1 again = (SubscriptionPlan1) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Also waits for the diet coach's first name, so the name asserted below has arrived and
        // is not an earlier value.
        waitUntil(() -> !again.customProgress.isShowing() && ConstantsValue.DI_FirstName.equals("Asha"));
        hub = again.getView();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.basicLay).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.fulllay2).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.dietlay).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.fitnesslay).getVisibility());
        assertEquals("Asha Rao", text(hub, R.id.dietnameTV));
    }

    /**
     * Pays for Basic with the trainer picked in the coach dialog, then checks that the stored
     * payment row carries the price, gateway id, plan type and member "F", and that the trainer's
     * name is set.
     */
    @Test
    public void choosingABasicPlanWithTheTrainerAndPayingStoresThePayment() {
        MainActivity main = home("9876540002");
        SubscriptionPlan1 hub = hub(main);
        hub.getView().findViewById(R.id.fulllay2).performClick();
        SubscriptionPlan2 plans = follow(SubscriptionPlan2.class);
        idleFor(100);
        // The pay button shows the localized Pay label followed by the Basic price.
        assertEquals(getString(R.string.Pay) + " \u20B9799", text(plans.getWindow().getDecorView(), R.id.total3));
        plans.findViewById(R.id.total3).performClick();
        Dialog coach = ShadowDialog.getLatestDialog();
        // imageView2 picks the trainer before button1 confirms; without it the stored planmember
        // and trainer name asserted below would not be set this way.
        coach.findViewById(R.id.imageView2).performClick();
        coach.findViewById(R.id.button1).performClick();
        SubscriptionPlan3 pay = follow(SubscriptionPlan3.class);
        assertEquals("Basic Monthly", text(pay.getWindow().getDecorView(), R.id.plan_title));
        assertEquals("\u20B9 799", text(pay.getWindow().getDecorView(), R.id.amount));

        // The gateway never pays here: its success callback is what the app would receive.
        pay.onPaymentSuccess("pay_basic_1");
        // A successful payment returns to the home activity, and by then the payment row exists in
        // the backend.
        follow(MainActivity.class);
        JsonObject row = payment("9876540002", 0);
        assertEquals("799", row.get("Amount").getAsString());
        assertEquals("pay_basic_1", row.get("Payment_Id").getAsString());
        assertEquals("Basic", row.get("plantype").getAsString());
        assertEquals("F", row.get("planmember").getAsString());
        assertEquals("Vikram", ConstantsValue.TI_FirstName);
    }

    /**
     * "call500" is rejected with a toast and the coupon panel stays hidden; FREECALL, added to the
     * backend before login, brings the Consultation price to zero, and paying then goes through a
     * confirmation dialog instead of onPaymentSuccess.
     */
    @Test
    public void aCouponLargerThanThePriceIsRefusedAndAFreePlanNeedsNoGateway() {
        // The stand-in's data holds no free coupon; the amount-0 path gets one here.
        backend().section("PlanCoupons").add(row("id", "9", "planid", "2", "couponcode", "FREECALL", "descountpercentage", "399",
                "coupon_status", "Y", "CouponVisible", "N"));
        MainActivity main = home("9876540003");
        // The Consultation card; choose waits for two coupons in the local table before returning.
        SubscriptionPlan3 pay = choose(hub(main), R.id.fulllay3, 2);
        View screen = pay.getWindow().getDecorView();
        pay.findViewById(R.id.gotacoupon).performClick();
        Dialog coupon = ShadowDialog.getLatestDialog();
        ((EditText) coupon.findViewById(R.id.editTextCode)).setText("call500");
        coupon.findViewById(R.id.button3).performClick();
        // The toast's message comes from its custom view's toastMessage field, not from the
        // toast's own text.
        assertEquals("Invalid coupon code", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.couponlay).getVisibility());

        ((EditText) coupon.findViewById(R.id.editTextCode)).setText("FREECALL");
        coupon.findViewById(R.id.button3).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.couponlay).getVisibility());
        assertEquals("\u20B9 0", text(screen, R.id.amount));
        // With the amount at zero, the pay button opens a dialog whose button1 stores the payment
        // directly, giving Amount "0" and Payment_Id "N/A".
        pay.findViewById(R.id.paybtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        follow(MainActivity.class);
        JsonObject row = payment("9876540003", 0);
        assertEquals("0", row.get("Amount").getAsString());
        assertEquals("N/A", row.get("Payment_Id").getAsString());
        assertEquals("Consultation", row.get("plantype").getAsString());
    }

    @Test
    public void theUnusedDaysOfARunningPlanAreCreditedToTheNextOne() {
        logIn("9876540004", "secret1");
        // Backdated ten days before home opens, so the hub and SubscriptionPlan3 see a Basic plan
        // with 20 days left.
        bought("9876540004", "1", "D", 10);
        MainActivity main = openHome();
        SubscriptionPlan3 pay = choose(hub(main), R.id.fulllay1, 1);
        View screen = pay.getWindow().getDecorView();
        // Basic: 799 for 30 days, 20 days left: 20 * 799 / 30 = 532.67 off Premium's 2999.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.oldplanlay).getVisibility());
        // 532.67 is shown rounded to 533, and the amount due is 2999 − 533 = 2466.
        assertEquals("- \u20B9 533", text(screen, R.id.oldplanamount));
        assertEquals("\u20B9 2466", text(screen, R.id.amount));
    }

    @Test
    public void historyShowsThePlanAndItsDetailsLinkTheInvoice() {
        logIn("9876540005", "secret1");
        bought("9876540005", "3", "B", 0);
        PlanHistory history = history(openHome());
        View row = historyRow(history, 0);
        // The row title joins the plan type with the plan's name.
        assertEquals("Premium Premium Quarterly Plan", text(row, R.id.txt_planname));
        row.findViewById(R.id.fulllay).performClick();
        PlanDetailes details = follow(PlanDetailes.class);
        View screen = details.getWindow().getDecorView();
        assertEquals("Status : Active", text(screen, R.id.txt_status));
        // A quarterly plan bought today expires 90 days from today and still has all 90 days left.
        assertEquals(day(90), text(screen, R.id.txt_expirydate));
        assertEquals("90 " + getString(R.string.day), text(screen, R.id.txt_leftdays));

        details.findViewById(R.id.btn_invoice).performClick();
        // The invoice opens as a VIEW intent for a PDF, whose URI is the invoice endpoint followed
        // by the payment's PK_TransactionId.
        Intent invoice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        assertEquals(EndPoints.Download_Plan_Invoice + payment("9876540005", 0).get("PK_TransactionId").getAsString(),
                invoice.getData().toString());
        assertEquals("application/pdf", invoice.getType());
    }

    @Test
    public void aPlanExpiresAfterItsValidityAndCountsItsDays() {
        logIn("9876540006", "secret1");
        bought("9876540006", "1", "D", 10);
        bought("9876540006", "2", "F", 10);
        PlanHistory history = history(openHome());
        // Basic runs 30 days: 20 left; Consultation ran 7 days: expired 3 days ago.
        assertEquals(getString(R.string.leftdays) + "20", text(historyRow(history, 0), R.id.txt_planstatus));
        // Row 1 is the Consultation plan: bought 10 days ago with a 7-day validity, so 10 − 7 = 3
        // days past expiry, and its details show an expiry date of day(-3).
        assertEquals(getString(R.string.expired), text(historyRow(history, 1), R.id.txt_planstatus));
        historyRow(history, 1).findViewById(R.id.fulllay).performClick();
        View screen = follow(PlanDetailes.class).getWindow().getDecorView();
        assertEquals("Status : In-Active", text(screen, R.id.txt_status));
        assertEquals(day(-3), text(screen, R.id.txt_expirydate));
    }

    /**
     * Resolves string resources through the test application, so expected labels follow the same
     * locale as the app.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
