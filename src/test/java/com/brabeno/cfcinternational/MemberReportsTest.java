/*
 * Tests MemberReportsActivity's menu and the reports its cards open in MemberReportLoadActivity,
 * using data in BackendServer's store. Each test either changes the store first (the menu_reports
 * row, purchases or a member's credentials) or reads its seeded data. It then clicks a card
 * through AppDriver and waits for the screen's texts, its list count or a toast. Paged lists end
 * with the "Reached the limit!" toast shown for an empty page, and the tests wait for it before
 * counting rows.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.findByText;
import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.nextStarted;
import static com.brabeno.cfcinternational.AppDriver.report;
import static com.brabeno.cfcinternational.AppDriver.reports;
import static com.brabeno.cfcinternational.AppDriver.row;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.texts;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.activity.MemberReportLoadActivity;
import com.brabeno.cfcinternational.activity.MemberReportsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The reports menu (shop home → Reports) and the reports of its cards 02 and 07-12, as the stand-in computes them. */
@RunWith(RobolectricTestRunner.class)
public class MemberReportsTest {

    @Before
    public void setUp() {
        // Several tests edit the store (menu, purchases, credentials), so this runs before each
        // one.
        AppDriver.freshBackend();
    }

    @Test
    public void theMenuShowsHidesAndCaptionsCardsAsTheServerSays() {
        // The server's menu row is one object: its keys name the cards and its values say how each
        // is shown.
        JsonArray menus = BackendServer.store().list("menu_reports");
        JsonObject renamed = new JsonObject();
        // Gson's JsonObject has no rename, so the row is copied into a new object. Hat_Tree's
        // value goes under Auto_Club, and every other key keeps its value.
        for (Map.Entry<String, JsonElement> e : menus.get(0).getAsJsonObject().entrySet()) {
            renamed.add(e.getKey().equals("Hat_Tree") ? "Auto_Club" : e.getKey(), e.getValue());
        }
        // A "0" hides the card; both the card and its divider view are checked to be GONE below.
        renamed.addProperty("Stock_Report", "0");
        menus.set(0, renamed);

        MemberReportsActivity reports = reports("rahim");
        // Waits for "Sales Team", a caption the menu gets from the server's row, so the checks
        // below see the menu as the server sent it.
        waitFor("the server's captions", () -> texts(reports.getWindow().getDecorView()).contains("Sales Team"));
        List<String> shown = shows(reports);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Sales Team", "Team Info", "Matching Report",
                "Re Purchase Commission", "Product List", "Purchase Report", "Games")));
        // With its key renamed, Hat_Tree's caption no longer appears, and its value now drives the
        // Auto Club card.
        assertFalse(shown.contains("Hat Tree"));
        assertEquals(View.GONE, reports.findViewById(R.id.cv_MemberForm_StockReport).getVisibility());
        assertEquals(View.GONE, reports.findViewById(R.id.view_MemberForm_StockReport).getVisibility());

        reports.findViewById(R.id.cv_MemberForm_AutoClub).performClick();
        // The Auto Club card passes "09" as the FRGID extra, which tells the load screen which
        // report to show.
        assertEquals("09", nextStarted().getStringExtra("FRGID"));

        // left before the menu arrives: its dialog goes with the screen
        ActivityController<MemberReportsActivity> left = Robolectric.buildActivity(MemberReportsActivity.class, reports.getIntent()).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        left.destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void withoutInternetTheMenuOffersARetry() {
        AppDriver.logInAs("rahim");
        AppDriver.launch();
        View home = AppDriver.shopHome().getWindow().getDecorView();
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // With no active network, the menu shows a Snackbar with a RETRY action instead of
        // loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        findByText(home, "Reports").performClick();
        MemberReportsActivity reports = follow(MemberReportsActivity.class);
        View decor = reports.getWindow().getDecorView();
        waitFor("the no-internet Snackbar", () -> texts(decor).contains("No internet connection!"));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Changed before the retry so that a hidden game card proves the retry fetched the menu
        // again.
        BackendServer.store().list("menu_reports").get(0).getAsJsonObject().addProperty("Games", "0");
        findByText(decor, "RETRY").performClick();
        waitFor("the menu", () -> reports.findViewById(R.id.cv_MemberForm_GameReport).getVisibility() == View.GONE);
    }

    @Test
    public void teamInfoCountsBothLegsAndTheDirectReferralsAlsoAfterARotation() {
        reports("rahim").findViewById(R.id.cv_MemberForm_TeamInfo).performClick();
        // Built with an ActivityController from the started intent, not with follow, so that this
        // same screen can be recreated below.
        ActivityController<MemberReportLoadActivity> screen = Robolectric.buildActivity(MemberReportLoadActivity.class, nextStarted()).setup();
        MemberReportLoadActivity team = screen.get();
        waitFor("the team", () -> shows(team).contains("Total Team: 7"));
        // 4 members in the A team plus 3 in the B team gives the total of 7. Direct Refer counts
        // the three members rahim referred.
        assertTrue(shows(team).containsAll(Arrays.asList("Team Info.", "Abdur Rahim", "A Team: 4", "B Team: 3", "Direct Refer: 3")));

        // a rotation keeps the restored report, on its one back stack entry
        MemberReportLoadActivity rotated = screen.recreate().get();
        waitFor("the team again", () -> shows(rotated).containsAll(Arrays.asList("Team Info.", "Total Team: 7")));
        // One entry means the recreated screen reused the restored report fragment instead of
        // adding a second on top of it.
        assertEquals(1, rotated.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void matchingReportShowsTheCarriesTheRestAndEachMatching() {
        MemberReportLoadActivity matching = report("rahim", R.id.cv_MemberForm_MatchingReport);
        RecyclerView list = matching.findViewById(R.id.rv_matchingReport);
        // The list is complete only once the empty page's toast is shown.
        waitFor("the last page", () -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getItemCount());
        // Rahim's carries are 11 on the A side and 0 on the B side.
        assertTrue(shows(matching).containsAll(Arrays.asList("Matching Report", "A Carry: 11", "B Carry: 0", "Rest Matching: 10")));
        assertEquals(Arrays.asList("1", "1", "2018-09-05", "100", "100"), row(list, 0));
        // Each row has serial, matching number, date, amount and a last column; the third row is
        // the second matching, on 2018-10-15.
        assertEquals(Arrays.asList("3", "2", "2018-10-15", "100", "200"), row(list, 2));
    }

    @Test
    public void matchingReportShowsTheCarriesOfAMemberWithNoMatchingYet() {
        MemberReportLoadActivity matching = report("jamal", R.id.cv_MemberForm_MatchingReport);
        waitFor("the first page, empty", () -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) matching.findViewById(R.id.rv_matchingReport)).getAdapter().getItemCount());
        // Jamal has no matching rows, yet his header still shows his own A Carry of 3.
        assertTrue(shows(matching).containsAll(Arrays.asList("A Carry: 3", "B Carry: 0", "Rest Matching: 10")));
    }

    @Test
    public void rePurchaseCommissionIsATenthOfTheSponsoredMembersPurchases() {
        MemberReportLoadActivity commission = report("rahim", R.id.cv_MemberForm_PurchaseCommission);
        RecyclerView list = commission.findViewById(R.id.rv_reportList);
        waitFor("the last page", () -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, list.getAdapter().getItemCount());
        // A tenth of each sponsored purchase: karim's 900 purchase of 2018-09-02 gives 90 (see the
        // purchase report test), and 36 is a tenth of 360.
        assertEquals(Arrays.asList("1", "Date: 2018-09-02", "Title: Miniket Rice 5kg", "Form: karim", "Amount: 90"), row(list, 0));
        assertEquals(Arrays.asList("3", "Date: 2018-11-01", "Title: Red Lentils 1kg", "Form: rina", "Amount: 36"), row(list, 2));
    }

    @Test
    public void hatTreeShowsTheCompletedLevelsTheSerialsAndTheIncome() {
        MemberReportLoadActivity hat = report("rahim", R.id.cv_MemberForm_AutoClub);
        waitFor("the hat", () -> shows(hat).contains("Total income 300 TK"));
        assertTrue(shows(hat).containsAll(Arrays.asList("Hat Tree", "Abdur Rahim", "Your Serial = 1", "Hat Serial = 8")));
        // The colour of a completed level. Levels 1 and 2 have it and level 3 has another, so two
        // levels are complete.
        int green = 0xFF41DB53;
        assertEquals(green, color(hat, R.id.level_1v));
        assertEquals(green, color(hat, R.id.level_2v));
        assertEquals(0xFFBDBDBD, color(hat, R.id.level_3v));
    }

    @Test
    public void productListPagesThroughTheShopsProducts() {
        MemberReportLoadActivity products = report("karim", R.id.cv_MemberForm_ProductList);
        RecyclerView list = products.findViewById(R.id.rv_reportList);
        // Products come ten to a page, and scrolling to the last row loaded requests the next
        // page.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("Code: 1", "Name: Miniket Rice 5kg", "Brand: Food", "Price: 450 Tk", "Point: 5"), row(list, 0));
        list.scrollToPosition(9);
        // The second page brings 5 more, 15 in all. Scrolling to its end asks again, and the empty
        // answer toasts.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        waitFor("the empty page", () -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("Code: 15", "Name: Herbal Face Wash", "Brand: Health Care", "Price: 220 Tk", "Point: 2"), row(list, 14));
    }

    @Test
    public void purchaseReportListsTheMembersOwnPurchases() {
        MemberReportLoadActivity purchases = report("karim", R.id.cv_MemberForm_PurchaseReport);
        RecyclerView list = purchases.findViewById(R.id.rv_reportList);
        waitFor("the last page", () -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("1", "2018-09-02", "10", "900"), row(list, 0));
        assertEquals(Arrays.asList("3", "2018-12-01", "2", "220"), row(list, 2));
    }

    @Test
    public void stockReportShowsEachProductsStockAndWorth() {
        MemberReportLoadActivity stock = report("rahim", R.id.cv_MemberForm_StockReport);
        RecyclerView list = stock.findViewById(R.id.rv_reportList);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(shows(stock).contains("Stock Report"));
        // Amount is stock times price: 40 × 450 = 18000; for lentils, 7200 / 60 gives a price of
        // 120.
        assertEquals(Arrays.asList("1", "Miniket Rice 5kg", "Stock: 40", "Amount: 18000"), row(list, 0));
        assertEquals(Arrays.asList("2", "Red Lentils 1kg", "Stock: 60", "Amount: 7200"), row(list, 1));
    }

    @Test
    public void withNothingBoughtTheMatchingCommissionAndPurchaseListsAreEmpty() {
        JsonArray purchases = BackendServer.store().list("purchases");
        // Empties the purchases array by removing its first element until none are left.
        while (purchases.size() > 0) {
            purchases.remove(0);
        }
        MemberReportsActivity reports = reports("rahim");
        int[] cards = {R.id.cv_MemberForm_MatchingReport, R.id.cv_MemberForm_PurchaseCommission, R.id.cv_MemberForm_PurchaseReport};
        // The matching report uses its own list id, and the other two reports share rv_reportList.
        int[] lists = {R.id.rv_matchingReport, R.id.rv_reportList, R.id.rv_reportList};
        for (int i = 0; i < cards.length; i++) {
            // Counted before the click so each wait needs a toast from this card, not the previous
            // one.
            int toasts = ShadowToast.shownToastCount();
            reports.findViewById(cards[i]).performClick();
            MemberReportLoadActivity report = follow(MemberReportLoadActivity.class);
            waitFor("the empty page", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((RecyclerView) report.findViewById(lists[i])).getAdapter().getItemCount());
        }
    }

    @Test
    public void aSessionTheServerNoLongerAcceptsIsRefused() {
        MemberReportsActivity reports = reports("rahim");
        JsonObject rahim = BackendServer.store().find("members", "user", "rahim");
        // Rahim's id and password change in the store, while the logged-in session keeps the old
        // ones.
        rahim.addProperty("id", "99");
        rahim.addProperty("password", "changed9");
        // Team info and the hat tree toast the refused credentials, while the stock report ends on
        // the empty-page toast instead.
        String[] expected = {"Wrong user name, password, category or member id", "Wrong user name, password, category or member id",
                "Reached the limit!"};
        int[] cards = {R.id.cv_MemberForm_TeamInfo, R.id.cv_MemberForm_AutoClub, R.id.cv_MemberForm_StockReport};
        for (int i = 0; i < cards.length; i++) {
            int toasts = ShadowToast.shownToastCount();
            reports.findViewById(cards[i]).performClick();
            follow(MemberReportLoadActivity.class);
            waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
        }
    }


    private static int color(MemberReportLoadActivity activity, int id) {
        // Reads the level view's background as a ColorDrawable; a background of any other kind
        // would fail the cast.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }
}
