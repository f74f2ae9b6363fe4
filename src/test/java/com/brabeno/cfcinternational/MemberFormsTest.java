/*
 * Robolectric tests fill in the member forms that MemberFormLoadActivity shows for dashboard
 * tiles, and the member menu (MemberFormsActivity). They cover payment setting, withdrawals,
 * transfers, marketing plan, daily work and joining. A typical test logs a member in, opens a
 * tile, waits for backend replies with waitFor, types into fields and presses buttons. It then
 * checks toasts, the calculated amounts on screen and the rows the backend store holds afterwards.
 * Private helpers wrap the recurring steps: waiting for spinner choices or list rows, confirming
 * the latest alert dialog, and picking a receiver through SearchUserActivity.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.nextStarted;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.tileAt;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.activity.IndexActivity;
import com.brabeno.cfcinternational.activity.LoginActivity;
import com.brabeno.cfcinternational.activity.MemberFormLoadActivity;
import com.brabeno.cfcinternational.activity.MemberFormsActivity;
import com.brabeno.cfcinternational.activity.SearchActivity;
import com.brabeno.cfcinternational.activity.SearchUserActivity;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The member forms (payment setting, withdrawals, transfer, marketing plan, daily work, joining) and the member menu. */
@RunWith(RobolectricTestRunner.class)
public class MemberFormsTest {

    @Before
    public void setUp() {
        // Runs before every test, so balances and ledger rows written by one test do not reach the
        // next.
        AppDriver.freshBackend();
    }

    @Test
    public void paymentSettingSavesTheAccountOfTheChosenMethodAlsoAfterARotation() {
        // The form is built by hand from the tile's intent, not through follow(). The controller
        // is kept so the activity can be recreated below.
        AppDriver.tile(dashboard("rahim"), "Payment Setting");
        ActivityController<MemberFormLoadActivity> screen = Robolectric.buildActivity(MemberFormLoadActivity.class, nextStarted()).setup();
        MemberFormLoadActivity form = screen.get();
        loaded(form, R.id.spnr_Payment_Method);
        form.findViewById(R.id.btn_Payment_Save).performClick();
        // Saving with no method chosen is refused with a toast and nothing is stored.
        assertEquals("Please select a payment option.", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_Payment_AccountName, "Abdur Rahim");
        type(form, R.id.et_Payment_AccountNumber, "01712345678");
        // a rotation keeps the restored form with what is typed, on its one back stack entry
        form = screen.recreate().get();
        assertEquals(Arrays.asList("Abdur Rahim", "01712345678"), Arrays.asList(text(form, R.id.et_Payment_AccountName),
                text(form, R.id.et_Payment_AccountNumber)));
        assertEquals(1, form.getSupportFragmentManager().getBackStackEntryCount());
        // Position 1 is the method that the toast below names bKash. Position 0 is the unpicked
        // state refused above.
        loaded(form, R.id.spnr_Payment_Method).setSelection(1);
        form.findViewById(R.id.btn_Payment_Save).performClick();
        toast("bKash account saved");
        // The saved account is looked up by member_id "1", the logged-in member.
        JsonObject saved = BackendServer.store().find("payment_accounts", "member_id", "1");
        assertEquals(Arrays.asList("1", "Abdur Rahim", "01712345678"), Arrays.asList(saved.get("payment_id").getAsString(),
                saved.get("account_name").getAsString(), saved.get("account_number").getAsString()));
    }

    @Test
    public void pvcWithdrawKeepsTheMinimumShowsTheChargesAndLowersTheBalance() {
        // This member starts with 355 on the PVC balance shown by the form.
        MemberFormLoadActivity form = open(dashboard("karim"), "PVC Withdraw");
        waitFor("the balance", () -> shows(form).contains("Your Balance: 355 ৳"));
        // The PVC form has no agent field; the agent and Hat forms below do.
        assertFalse(shows(form).contains("Agent"));
        loaded(form, R.id.spnr_WithdrawForm_PaymentMtd).setSelection(4);
        type(form, R.id.et_WithdrawForm_Amount, "20");
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // Amounts under the minimum of 50 are refused by Calculate before any charges are shown.
        assertEquals("Minimum withdraw amount is: 50", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_WithdrawForm_Amount, "60");
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // Calculate shows request, withdraw charge, payment system charge and net. 60 gives 3.0
        // withdraw charge and no system charge, so 60 − 3 − 0 = 57.
        assertEquals(Arrays.asList("60.0", "3.0", "0.0", "57.0"), calculation(form));

        type(form, R.id.et_WithdrawForm_Amount, "200");
        // Confirm takes the amount now in the field (200), not the one last calculated, and asks
        // in an alert dialog first.
        form.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        toast("Withdraw request of 200 received");
        // The balance drops by the request alone: 355 − 200 = 155.
        waitFor("the lower balance", () -> shows(form).contains("Your Balance: 155 ৳"));
        JsonObject row = lastLedgerRow();
        // The ledger row stores the withdrawal as a negative amount, with charge 10.0 for 200 (the
        // same rate as 3.0 on 60) and status Pending.
        assertEquals(Arrays.asList("2", "withdraw", "-200.0", "10.0", "Pending"), Arrays.asList(row.get("member_id").getAsString(),
                row.get("type").getAsString(), row.get("amount").getAsString(), row.get("charge").getAsString(), row.get("status").getAsString()));
    }

    @Test
    public void agentAndHatWithdrawNeedAnAgentAndShowEachChargeInItsOwnField() {
        // Gives member "1" a Hat balance of 300 before login, read by the Hat Withdraw form below.
        AppDriver.hatIncome("1", 300);
        IndexActivity dashboard = dashboard("rahim");

        MemberFormLoadActivity agent = open(dashboard, "Agent Withdraw");
        waitFor("the balance", () -> shows(agent).contains("Your Balance: 100 ৳"));
        loaded(agent, R.id.spnr_WithdrawForm_PaymentMtd).setSelection(4);
        // A lone "." is not a number; Calculate refuses it with a toast.
        type(agent, R.id.et_WithdrawForm_Amount, ".");
        agent.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        assertEquals("Amount not valid!", ShadowToast.getTextOfLatestToast());
        type(agent, R.id.et_WithdrawForm_Amount, "100");
        agent.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // With a valid amount but no agent picked, the error is set on the receiver field instead
        // of a toast.
        assertEquals("Agent Field Blank!", ((TextView) agent.findViewById(R.id.tv_FundTransferOption_SendTo)).getError().toString());
        pickReceiver(agent, "jamal");
        agent.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // With the agent set, 100 gives a 5.0 charge and 95.0 net, the same rate as the PVC form.
        assertEquals(Arrays.asList("100.0", "5.0", "0.0", "95.0"), calculation(agent));
        agent.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        toast("Withdraw request of 100 received");
        // The agent withdrawal draws on the "income" account, and the picked agent's member id is
        // stored as from_member.
        assertEquals(Arrays.asList("income", "4"), Arrays.asList(lastLedgerRow().get("account").getAsString(),
                lastLedgerRow().get("from_member").getAsString()));

        MemberFormLoadActivity hat = open(dashboard, "Hat Withdraw");
        waitFor("the Hat balance", () -> shows(hat).contains("Your Balance: 300 ৳"));
        loaded(hat, R.id.spnr_WithdrawForm_PaymentMtd).setSelection(2);
        type(hat, R.id.et_WithdrawForm_Amount, ".");
        // On the Hat form Confirm checks the amount too, without Calculate being pressed first.
        hat.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        assertEquals("Amount not valid!", ShadowToast.getTextOfLatestToast());
        type(hat, R.id.et_WithdrawForm_Amount, "200");
        pickReceiver(hat, "faruk");
        hat.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // The Hat form adds a payment system charge in its own field: 200 − 10 − 2.85 = 187.15.
        assertEquals(Arrays.asList("200.0", "10.0", "2.85", "187.15"), calculation(hat));
        hat.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        toast("Withdraw request of 200 received");
        // The Hat balance drops by the request: 300 − 200 = 100.
        waitFor("the lower Hat balance", () -> shows(hat).contains("Your Balance: 100 ৳"));
        assertEquals("6", lastLedgerRow().get("from_member").getAsString());
    }

    @Test
    public void withoutInternetTheAgentAndHatWithdrawFormsSaySoAndTheirButtonsWaitForTheInfo() {
        IndexActivity dashboard = dashboard("rahim");
        // Removing the active network makes the forms opened below see no connection.
        shadowOf(AppDriver.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (String tile : new String[]{"Agent Withdraw", "Hat Withdraw"}) {
            MemberFormLoadActivity form = open(dashboard, tile);
            waitFor("the Snackbar", () -> AppDriver.texts(form.getWindow().getDecorView()).contains("(*_*) Internet connection problem!"));
            type(form, R.id.et_WithdrawForm_Amount, "100");
            form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
            form.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
            // With the information missing, neither button opens a confirmation dialog.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void pvcTransferNeedsTheMinimumAndMovesPvcToThePickedMember() {
        MemberFormLoadActivity form = open(dashboard("karim"), "PVC Transfer");
        loaded(form, R.id.spnr_FundTransfer_Type).setSelection(1);
        // Position 1 of the transfer type selects PVC, which shows a 355 balance, a 50 minimum and
        // a 2% charge.
        waitFor("the balance", () -> shows(form).containsAll(Arrays.asList("Your Balance: 355 ৳", "Minimum: 50 ৳, Charge: 2%")));
        // A partial name is enough when the search returns exactly one member.
        pickReceiver(form, "rah");
        type(form, R.id.et_FundTransfer_Amount, "20");
        form.findViewById(R.id.btn_FundTransfer_Submit).performClick();
        assertEquals("Minimum transfer amount is: 50", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_FundTransfer_Amount, "100");
        form.findViewById(R.id.btn_FundTransfer_Submit).performClick();
        confirm();
        toast("100 sent to rahim");
        // The sender pays the amount plus the 2% charge: 355 − (100 + 2) = 253.
        waitFor("the sender's balance", () -> shows(form).contains("Your Balance: 253 ৳"));

        // Logging in as the receiver shows the 100 arrived, on a balance that now reads 200.
        MemberFormLoadActivity receiver = open(dashboard("rahim"), "PVC Transfer");
        loaded(receiver, R.id.spnr_FundTransfer_Type).setSelection(1);
        waitFor("the receiver's balance", () -> shows(receiver).contains("Your Balance: 200 ৳"));
    }

    @Test
    public void marketingPlanShowsThePlan() {
        MemberFormLoadActivity plan = open(dashboard("rahim"), "Marketing Plan");
        assertTrue(shows(plan).containsAll(Arrays.asList("Marketing Plan", "CFC International Marketing Plan")));
    }

    @Test
    public void dailyWorkCreditsEachAdOnceADay() {
        IndexActivity dashboard = dashboard("rahim");
        MemberFormLoadActivity work = open(dashboard, "Daily Work");
        // The day's ads are the three rows of the list. Each confirmed click credits one ad and
        // removes it from the list.
        RecyclerView ads = rows(work, R.id.rv_memberList, 3);
        // The row count falls 3 → 2 → 1 → 0. n is a copy of left because the lambda needs an
        // effectively final value.
        for (int left = 2; left >= 0; left--) {
            tileAt(ads, 0).findViewById(R.id.adTitle).performClick();
            confirm();
            int n = left;
            waitFor(n + " ads left", () -> ads.getAdapter().getItemCount() == n);
        }
        // Crediting the last ad of the day also adds a bonus, announced by the latest toast.
        assertEquals("Bonus 10 added", ShadowToast.getTextOfLatestToast());
        // Work PVC then lists five rows.
        assertEquals(5, rows(open(dashboard, "Work PVC"), R.id.rv_memberList, 5).getAdapter().getItemCount());

        open(dashboard, "Daily Work");
        // Reopening Daily Work the same day shows no ads, only this toast.
        toast("No work left for today");
    }

    @Test
    public void joiningFormChecksAsTypedAndTheNewMemberCanLogIn() {
        IndexActivity dashboard = dashboard("rahim");
        AppDriver.tile(dashboard, "Joining Form");
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_newusers).performClick();
        MemberFormLoadActivity form = follow(MemberFormLoadActivity.class);
        // Position 1 of the product list chooses the package for the new member.
        loaded(form, R.id.spnr_Join_ProductList).setSelection(1);
        type(form, R.id.et_Join_User, "karim");
        // The user name is checked against the backend as it is typed; an existing name is
        // reported as not available.
        waitFor("the taken user name", () -> shows(form).contains("User name is not available"));
        type(form, R.id.et_Join_User, "sumon");
        type(form, R.id.et_Join_UserFullName, "Sumon Mia");
        type(form, R.id.et_Join_UserPhoneNumber, "8801700000009");
        ((Spinner) form.findViewById(R.id.spnr_Join_userGender)).setSelection(1);
        type(form, R.id.et_Join_RefferalID, "rahim");
        type(form, R.id.et_Join_PlacementUserID, "rahim");
        type(form, R.id.et_Join_UserPassword, "sumon123");
        type(form, R.id.et_Join_RePassword, "sumon123");
        // The referral and placement IDs are resolved as typed, showing the referrer's full name.
        waitFor("the checks", () -> shows(form).containsAll(Arrays.asList("User name is available", "Abdur Rahim")));
        // Only hand "C" is free under this placement, so it is the single choice after the prompt.
        freeHands(form, "C").setSelection(1);

        // An 8×8 PNG is registered under a content Uri so the image picker's result can be read
        // back as a real image.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(AppDriver.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        form.findViewById(R.id.chose_image).performClick();
        // The picker's result is fed back with the Uri as its data, as a gallery app would return
        // it.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(picked));

        form.findViewById(R.id.btn_Join_Submit).performClick();
        toast("sumon joined successfully");
        JsonObject sumon = BackendServer.store().find("members", "user", "sumon");
        // The new member gets id 9: its refer and placement point to member "1", and the image is
        // stored under that id.
        assertEquals(Arrays.asList("1", "1", "C", "uploads/members/9.jpg"), Arrays.asList(sumon.get("refer").getAsString(),
                sumon.get("placement_id").getAsString(), sumon.get("hand").getAsString(), sumon.get("image").getAsString()));
        // Joining charges the referrer: a −1000.0 ledger row on member 1 with the new member 9 as
        // from_member.
        assertEquals(Arrays.asList("1", "-1000.0", "9"), Arrays.asList(lastLedgerRow().get("member_id").getAsString(),
                lastLedgerRow().get("amount").getAsString(), lastLedgerRow().get("from_member").getAsString()));

        // Logging out and relaunching starts the app as a new user would, so the new member's
        // login goes through the shop home.
        new AppSessionManager(AppDriver.app()).logoutUser();
        AppDriver.launch();
        AppDriver.shopHome().findViewById(R.id.eco_home_member).performClick();
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.et_login_domainName, "api.example");
        ((Spinner) login.findViewById(R.id.spnr_login_userCategory)).setSelection(1);
        type(login, R.id.et_login_userName, "sumon");
        type(login, R.id.et_login_userPassword, "sumon123");
        login.findViewById(R.id.btn_login_loginUser).performClick();
        AppDriver.shopHome();
        // The stored session belongs to the new member, id 9.
        assertEquals("9", new AppSessionManager(AppDriver.app()).getUserDetails().get("userid"));
    }

    @Test
    public void memberMenuCardsOpenTheScreensOfTheirDashboardTilesAndJoinAnExistingMember() {
        AppDriver.logInAs("rahim");
        AppDriver.launch();
        // The Member Menu entry on the shop home appears for a logged-in member.
        AppDriver.findByText(AppDriver.shopHome().getWindow().getDecorView(), "Member Menu").performClick();
        MemberFormsActivity menu = follow(MemberFormsActivity.class);
        waitFor("the menu", () -> shows(menu).contains("Logout"));
        assertTrue(shows(menu).containsAll(Arrays.asList("My Profile", "PVC Withdraw", "Joining PVC", "Marketing Plan", "About Us")));
        // The menu has no Privacy Policy entry.
        assertFalse(shows(menu).contains("Privacy Policy"));
        int[] cards = {R.id.cv_Member_Profile, R.id.cv_Member_Generation, R.id.cv_Member_Payment, R.id.cv_Member_IncomeB,
                R.id.cv_Member_Withdraw, R.id.cv_Member_BalanceT, R.id.cv_Member_Gen_Bonus, R.id.cv_Member_Daily_Work,
                R.id.cv_Member_Tree, R.id.cv_Member_Joining_Balance, R.id.cv_Member_Withdraw_Report, R.id.cv_Member_Transfer_Report,
                R.id.cv_Member_Work_Bonus, R.id.cv_Member_Joining_List, R.id.cv_Member_Marketing_Plan, R.id.cv_Member_About_Us};
        // codes[i] is the FRGID each card of cards[i] must start, so both arrays must stay in the
        // same order.
        List<String> codes = Arrays.asList("00", "02", "04", "06", "08", "10", "12", "14", "18", "03", "05", "07", "09", "11", "13", "17");
        for (int i = 0; i < cards.length; i++) {
            menu.findViewById(cards[i]).performClick();
            // Each click starts exactly one intent, which is read right after it so every code is
            // matched to its own card.
            assertEquals(codes.get(i), nextStarted().getStringExtra("FRGID"));
        }

        menu.findViewById(R.id.cv_Member_Joining_Form).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_ExistingUser).performClick();
        SearchActivity search = follow(SearchActivity.class);
        type(search, R.id.et_Search, "kar");
        search.findViewById(R.id.btn_Search).performClick();
        tileAt(rows(search, R.id.rv_Search, 1), 0).performClick();
        // The search result travels back through the menu's onActivityResult. The menu then starts
        // the joining form for the picked member.
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(search).getResultIntent());
        MemberFormLoadActivity form = follow(MemberFormLoadActivity.class);
        // For an existing member the form gets USERTYPE "1" and the picked member's id "2" as
        // USERID.
        assertEquals(Arrays.asList("16", "1", "2"), Arrays.asList(form.getIntent().getStringExtra("FRGID"),
                form.getIntent().getStringExtra("USERTYPE"), form.getIntent().getStringExtra("USERID")));
        loaded(form, R.id.spnr_Join_ProductList).setSelection(2);
        // Product position 2 on this form hides the full name field.
        assertEquals(View.GONE, form.findViewById(R.id.fl_Join_UserFullName).getVisibility());
        type(form, R.id.et_Join_User, "karim2");
        type(form, R.id.et_Join_RefferalID, "karim");
        type(form, R.id.et_Join_PlacementUserID, "karim");
        freeHands(form, "C").setSelection(1);
        form.findViewById(R.id.btn_Join_Submit).performClick();
        toast("karim2 joined successfully");
        JsonObject karim2 = BackendServer.store().find("members", "user", "karim2");
        // The new account copies name and password from the existing member and is referred by
        // that member (id 2).
        assertEquals(Arrays.asList("Karim Uddin", "karim123", "2"), Arrays.asList(karim2.get("name").getAsString(),
                karim2.get("password").getAsString(), karim2.get("refer").getAsString()));

        menu.findViewById(R.id.cv_Member_Logout).performClick();
        follow(LoginActivity.class);
        // The menu's Logout opens the login screen and clears the stored session.
        assertFalse(new AppSessionManager(AppDriver.app()).isLoggedIn());
    }

    /**
     * Logs the member in and returns the dashboard that opens.
     */
    private static IndexActivity dashboard(String user) {
        AppDriver.logInAs(user);
        return AppDriver.dashboard();
    }

    /**
     * Taps the tile on the dashboard and returns the MemberFormLoadActivity it started.
     */
    private static MemberFormLoadActivity open(IndexActivity dashboard, String tile) {
        AppDriver.tile(dashboard, tile);
        return follow(MemberFormLoadActivity.class);
    }

    /** The spinner once its choices have arrived. */
    private static Spinner loaded(Activity screen, int id) {
        // A spinner has no adapter until its choices arrive from the backend, so positions can be
        // selected only after this wait.
        Spinner spinner = screen.findViewById(id);
        waitFor("the choices", () -> spinner.getAdapter() != null);
        return spinner;
    }

    /** The placement hand spinner once the placement's free hands (only the one given) have arrived. */
    private static Spinner freeHands(Activity form, String hand) {
        // A count of two means the prompt at position 0 plus one free hand at position 1.
        Spinner hands = form.findViewById(R.id.spnr_Join_PlacementHand);
        waitFor("the free hand", () -> hands.getAdapter() != null && hands.getAdapter().getCount() == 2);
        assertEquals(hand, hands.getAdapter().getItem(1));
        return hands;
    }

    private static RecyclerView rows(Activity screen, int id, int n) {
        RecyclerView list = screen.findViewById(id);
        // Waits for an exact count, so a list that has not yet emptied or filled keeps the wait
        // going.
        waitFor(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        return list;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        // Waits until the latest toast is this text. It fails only if no toast with this text
        // comes within waitFor's limit.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void confirm() {
        // Presses the positive button of the alert dialog shown most recently; the dialog must
        // already be showing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Picks the first member found for the query in SearchUserActivity, as the form's receiver. */
    private static void pickReceiver(Activity form, String query) {
        // Tapping the receiver field starts SearchUserActivity for a result.
        form.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        SearchUserActivity search = follow(SearchUserActivity.class);
        type(search, R.id.et_Search, query);
        search.findViewById(R.id.btn_Search).performClick();
        // The search must return exactly one row. Tapping it sets the result and finishes the
        // search screen.
        tileAt(rows(search, R.id.rv_Search, 1), 0).performClick();
        assertTrue(search.isFinishing());
        // The result intent is handed back to the form with the request it started, as Android
        // would do on return.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(search).getResultIntent());
    }

    /** Request money, withdraw charge, payment system charge and net of the calculation block. */
    private static List<String> calculation(Activity form) {
        // The four texts in the same order as they appear on screen, compared as strings such as
        // "60.0".
        return Arrays.asList(text(form, R.id.txt_WithdrawForm_RequestMoney), text(form, R.id.txt_WithdrawForm_RequestCharge),
                text(form, R.id.txt_WithdrawForm_SystemCharge), text(form, R.id.txt_WithdrawForm_NetWithdrawAble));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static JsonObject lastLedgerRow() {
        List<JsonObject> ledger = BackendServer.store().rows("transactions");
        // The most recent transaction is the last row. An empty ledger makes get(-1) throw.
        return ledger.get(ledger.size() - 1);
    }
}
