/*
 * Tests the member statements and lists opened from the dashboard's tiles: the sales team
 * drill-down, generation details, bonus lists, reports and the member menu's tree. All of them
 * open MemberFormLoadActivity unless a row opens another screen. The helpers at the end log in
 * through AppDriver, click a tile and follow the started screen. rows waits for a list to reach an
 * exact count, row scrolls a position into view and returns the texts of its bound item, and tap
 * clicks that item. Toasts and dialogs are read through Robolectric's shadows.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.texts;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.activity.GenerationDetailsActivity;
import com.brabeno.cfcinternational.activity.IndexActivity;
import com.brabeno.cfcinternational.activity.MemberFormLoadActivity;
import com.brabeno.cfcinternational.activity.MemberFormsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The member's statements, bonus lists, reports and trees, opened from the dashboard (the tree from the member menu). */
@RunWith(RobolectricTestRunner.class)
public class MemberStatementsTest {

    @Before
    public void setUp() {
        // Tests add transactions to the store and expect its seeded rows, so this runs before each
        // test.
        AppDriver.freshBackend();
    }

    @Test
    public void salesTeamShowsTheMemberAndTheTeamAndDrillsDown() {
        MemberFormLoadActivity sales = open("rahim", "Sales Team");
        // Rahim's team has three rows, starting with karim and ending with rina.
        RecyclerView team = rows(sales, R.id.rv_salesReport, 3);
        waitFor("rahim's header", () -> shows(sales).contains("ABDUR RAHIM"));
        assertTrue(shows(sales).containsAll(Arrays.asList("Sales Team", "rahim", "ABDUR RAHIM", "3", "Rank: Diamond")));
        // Each row holds user name, team count, full name, rank, join date and referrer.
        assertEquals(Arrays.asList("karim", "2", "Karim Uddin", "Rank: Gold", "Join: 2018-02-03", "Refer: rahim"), row(team, 0));
        assertEquals("rina", row(team, 2).get(0));

        // Tapping a row reloads the same screen with that member at the head: karim, whose team is
        // jamal and nasrin.
        tap(team, 0);
        waitFor("karim's team", () -> shows(sales).contains("KARIM UDDIN") && team.getAdapter().getItemCount() == 2);
        assertTrue(shows(sales).containsAll(Arrays.asList("jamal", "nasrin", "Refer: karim")));

        tap(team, 0);
        // Jamal has no team, so the list drops to zero rows once his header shows.
        waitFor("jamal, who has no team", () -> shows(sales).contains("JAMAL HOSSAIN") && team.getAdapter().getItemCount() == 0);
    }

    @Test
    public void salesTeamOfflineShowsNoRowOfTheTeamItNoLongerHolds() {
        MemberFormLoadActivity sales = open("rahim", "Sales Team");
        RecyclerView team = rows(sales, R.id.rv_salesReport, 3);
        // The network is cut before the tap, so the drill-down cannot load karim's team.
        shadowOf((ConnectivityManager) sales.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(team, 0);
        // the user scrolls: no row is bound from the team the list no longer holds
        team.scrollBy(0, 1000);
        // No child view is bound after the scroll, so the list holds no rows from the team it had
        // before the tap.
        assertEquals(0, team.getChildCount());
        assertEquals("Internet Problem!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generationChartOpensAGenerationsMembers() {
        MemberFormLoadActivity chart = open("rahim", "Generation Chart");
        // There are two generations; each row holds date, generation number, member count and
        // amount.
        RecyclerView generations = rows(chart, 2);
        assertEquals(Arrays.asList("2018-07-07", "1", "3 members", "300"), row(generations, 0));
        assertEquals(Arrays.asList("2018-08-15", "2", "4 members", "200"), row(generations, 1));

        // Tapping generation 2 opens its four members in GenerationDetailsActivity, titled with
        // that generation.
        tap(generations, 1);
        GenerationDetailsActivity details = follow(GenerationDetailsActivity.class);
        RecyclerView members = rows(details, R.id.rv_generationDetails, 4);
        assertEquals(Arrays.asList("1", "User Name: jamal", "Full Name: Jamal Hossain", "PV: 1000"), row(members, 0));
        assertEquals("Generation 2", details.getTitle().toString());
        // The details list is paged, and its empty last page toasts.
        toast("Reached the limit!");
    }

    @Test
    public void joiningAndIncomePvcShowTheirAccountsStatements() {
        IndexActivity dashboard = dashboard("rahim");
        MemberFormLoadActivity joining = open(dashboard, "Joining PVC");
        // Deposit 5000 less joining 3000 leaves the 2000 shown as expense and balance.
        waitFor("the joining statement", () -> shows(joining).containsAll(Arrays.asList("Joining PVC", "Abdur Rahim", "Deposit", "5000",
                "Joining", "3000", "Total Income", "Total Expense", "2000", "Current Balance")));

        MemberFormLoadActivity income = open(dashboard, "Income PVC");
        // The income side is 300 + 200 + 10 + 40 = 550; the transfer out is 150, and the current
        // balance is 100.
        waitFor("the income statement", () -> shows(income).containsAll(Arrays.asList("Income PVC", "Refer Bonus", "300", "Generation Bonus",
                "200", "Daily Bonus", "10", "Transfer In", "40", "Withdraw", "Transfer Out", "150", "Current Balance", "100")));
    }

    @Test
    public void withdrawReportPagesThroughTheMembersWithdrawals() {
        // Ten more withdrawals for member 1, rahim, so that the report needs a second page after
        // its first ten rows.
        for (int i = 0; i < 10; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("id", String.valueOf(100 + i));
            w.addProperty("member_id", "1");
            w.addProperty("date", "2018-10-0" + i);
            w.addProperty("account", "income");
            w.addProperty("type", "withdraw");
            // A negative amount is a withdrawal: -10 with a charge of 1 shows as request 10 and
            // withdraw 9.
            w.addProperty("amount", -10);
            w.addProperty("charge", 1);
            w.addProperty("status", "Pending");
            BackendServer.store().list("transactions").add(w);
        }
        MemberFormLoadActivity report = open("rahim", "PVC Withdraw Report");
        RecyclerView withdrawals = rows(report, 10);
        // The first row is withdrawal 22: request 200, charge 10, paid out 190.
        assertEquals(Arrays.asList("ID: 22", "Request: 200", "Charge: 10", "Status: Paid", "Withdraw: 190", "Date: 2018-08-05"),
                row(withdrawals, 0));
        withdrawals.scrollToPosition(9);
        // 2 seeded withdrawals plus the 10 added make 12 rows over two pages.
        waitFor("the second page", () -> withdrawals.getAdapter().getItemCount() == 12);
        withdrawals.scrollToPosition(11);
        toast("Reached the limit!");
        // Index 4 is the Withdraw text: 10 requested minus the charge of 1.
        assertEquals("Withdraw: 9", row(withdrawals, 11).get(4));
    }

    @Test
    public void transferReportShowsTransfersBothWays() {
        MemberFormLoadActivity report = open("rahim", "PVC Transfer Report");
        RecyclerView transfers = rows(report, 2);
        // Transfers are listed both ways: rahim sending 150 to karim and salma sending 40 to
        // rahim.
        assertEquals(Arrays.asList("1", "From: rahim", "Date: 2018-08-20", "To: karim", "Amount: 150"), row(transfers, 0));
        assertEquals(Arrays.asList("2", "From: salma", "Date: 2018-08-25", "To: rahim", "Amount: 40"), row(transfers, 1));
        toast("Reached the limit!");
    }

    @Test
    public void bonusListsShowTheirRowsAndTheJoiningListItsTotal() {
        IndexActivity dashboard = dashboard("rahim");
        RecyclerView work = rows(open(dashboard, "Work PVC"), 2);
        // A work row holds date, title, an empty text and amount.
        assertEquals(Arrays.asList("2018-08-01", "Daily work: CFC Shop video", "", "5"), row(work, 0));

        MemberFormLoadActivity joined = open(dashboard, "Joining List");
        assertEquals(Arrays.asList("1", "karim", "Karim Uddin", "2018-02-03"), row(rows(joined, 3), 0));
        // The joining list shows its total, 3000, outside the rows.
        assertTrue(shows(joined).contains("Total: 3000"));

        RecyclerView generation = rows(open(dashboard, "Generation PVC"), 4);
        // A generation bonus row holds date, generation, member and amount.
        assertEquals(Arrays.asList("2018-04-11", "2", "jamal", "50"), row(generation, 0));

        RecyclerView refer = rows(open(dashboard, "Refer PVC"), 3);
        assertEquals(Arrays.asList("3", "rina", "Rina Das", "100"), row(refer, 2));
    }

    @Test
    public void aMemberWithoutTeamOrLedgerSeesTheEmptyCases() {
        // Tanvir has no team and no ledger entries, so each list below shows its own empty toast.
        IndexActivity dashboard = dashboard("tanvir");
        for (String[] screen : new String[][]{{"Generation Chart", "No generation yet"}, {"Work PVC", "No work bonus yet"},
                {"Joining List", "No joining yet"}, {"Generation PVC", "No generation bonus yet"},
                {"Refer PVC", "No refer bonus yet"}, {"PVC Transfer Report", "Reached the limit!"}}) {
            // The latest toast starts empty, so each wait needs this screen's own toast, not one
            // left from the previous screen.
            ShadowToast.reset();
            MemberFormLoadActivity empty = open(dashboard, screen[0]);
            toast(screen[1]);
            // All these screens use rv_memberList, and each stays empty.
            assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv_memberList)).getAdapter().getItemCount());
        }
        MemberFormLoadActivity income = open(dashboard, "Income PVC");
        waitFor("the empty statement", () -> shows(income).contains("Current Balance"));
        // An empty statement still shows its balance row, but no income rows.
        assertFalse(shows(income).contains("Refer Bonus"));
    }

    @Test
    public void theMemberMenusTreeCardOpensTheTreeWhoseSlotsOpenProfilesAndMoveThroughTheTree() {
        AppDriver.logInAs("rahim");
        AppDriver.launch();
        View home = AppDriver.shopHome().getWindow().getDecorView();
        AppDriver.findByText(home, "Member Menu").performClick();
        MemberFormsActivity menu = follow(MemberFormsActivity.class);
        // Waits for the menu's Tree caption before its card is clicked.
        waitFor("the menu", () -> shows(menu).contains("Tree"));
        menu.findViewById(R.id.cv_Member_Tree).performClick();
        MemberFormLoadActivity tree = follow(MemberFormLoadActivity.class);
        assertTrue(shows(tree).contains("Tree"));
        // The first tree is drawn once its progress dialog closes.
        loaded();

        tree.findViewById(R.id.img_tree_two).performClick();
        // Slot two holds karim; his popup lists his name, referrer, link counts and the User's
        // Tree action.
        Dialog karim = popup("User: karim");
        assertTrue(texts(karim.getWindow().getDecorView()).containsAll(Arrays.asList("Name: Karim Uddin", "Refer ID: rahim",
                "1st_link_Member: 2", "2nd_link_Member: 0", "User's Tree")));
        // "User's Tree" redraws the tree with karim at the top.
        karim.findViewById(R.id.lnr_popup_profile_UserTree).performClick();
        loaded();

        tree.findViewById(R.id.img_tree_one).performClick();
        // Slot one now holds karim himself, and his popup offers "Upper Tree".
        Dialog root = popup("User: karim");
        assertTrue(texts(root.getWindow().getDecorView()).contains("Upper Tree"));
        root.findViewById(R.id.lnr_popup_profile_UserTree).performClick();
        loaded();
        tree.findViewById(R.id.img_tree_one).performClick();
        // After moving up, a tap on slot one leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tree.findViewById(R.id.img_tree_last).performClick();
        // The last slot is empty in this tree, so a tap only toasts.
        toast("No member here");

        // Left before its tree arrives: the reply finds no screen to draw on.
        AppDriver.leaveBeforeReplies(MemberFormLoadActivity.class, new Intent(AppDriver.app(), MemberFormLoadActivity.class).putExtra("FRGID", "18"));

        // Offline: the tree says so, and its slots, with no tree behind them, open nothing.
        shadowOf(AppDriver.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        menu.findViewById(R.id.cv_Member_Tree).performClick();
        MemberFormLoadActivity offline = follow(MemberFormLoadActivity.class);
        waitFor("the Snackbar", () -> texts(offline.getWindow().getDecorView()).contains("(*_*) Internet connection problem!"));
        offline.findViewById(R.id.img_tree_two).performClick();
    }

    private static IndexActivity dashboard(String user) {
        // Logs in before opening the dashboard so its tiles act for that member.
        AppDriver.logInAs(user);
        return AppDriver.dashboard();
    }

    private static MemberFormLoadActivity open(String user, String tile) {
        return open(dashboard(user), tile);
    }

    /**
     * Clicks the dashboard tile with this caption and returns the form screen it starts.
     */
    private static MemberFormLoadActivity open(IndexActivity dashboard, String tile) {
        AppDriver.tile(dashboard, tile);
        return follow(MemberFormLoadActivity.class);
    }

    private static RecyclerView rows(Activity screen, int n) {
        // Most of these screens show their list in rv_memberList.
        return rows(screen, R.id.rv_memberList, n);
    }

    /** The screen's list once it holds n rows. */
    private static RecyclerView rows(Activity screen, int id, int n) {
        RecyclerView list = screen.findViewById(id);
        // The adapter is checked for null since a screen may set it only when its data arrives;
        // the count must match exactly.
        waitFor(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        return list;
    }

    private static List<String> row(RecyclerView list, int i) {
        // A position only gets a bound view holder once it is scrolled into view, so row scrolls
        // first and then waits for the holder.
        list.scrollToPosition(i);
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return texts(list.findViewHolderForAdapterPosition(i).itemView);
    }

    private static void tap(RecyclerView list, int i) {
        row(list, i);
        // row has already made sure the holder exists before its item view is clicked.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static void toast(String text) {
        // Compares the latest toast's text, so a toast of the same text from an earlier screen
        // also matches unless toasts were reset.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the tree's progress dialog to close. */
    private static void loaded() {
        // Relies on the progress dialog being the latest dialog shown.
        waitFor("the tree", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static Dialog popup(String text) {
        // The profile popup counts as open only once it shows the given text, so the popup just
        // shown cannot be mistaken for an earlier one.
        waitFor("the profile popup", () -> ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }
}
