/*
 * Tests the reports menu's later cards in Robolectric: agent withdrawals and commission, member
 * payment, the hat statement, the admin list and the games. AppDriver opens the screens, and
 * BackendServer's store holds the data the reports read. Most tests first post withdrawals through
 * the API service from ApiUtils so the store gains rows. They then open one member's report and
 * call lastPage, which waits for the "Reached the limit!" toast before reading rows. The game test
 * changes the default time zone, and tearDown restores it after every test.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.report;
import static com.brabeno.cfcinternational.AppDriver.reports;
import static com.brabeno.cfcinternational.AppDriver.row;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.activity.GameQuestionActivity;
import com.brabeno.cfcinternational.activity.GameStartActivity;
import com.brabeno.cfcinternational.activity.MemberAdminListActivity;
import com.brabeno.cfcinternational.activity.MemberReportLoadActivity;
import com.brabeno.cfcinternational.activity.MemberReportsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.TimeZone;

import backend.BackendServer;

/** The reports menu, part 2 (cards 13-18): agent commission and withdrawals, member payment, the Hat statement, admin list, games. */
@RunWith(RobolectricTestRunner.class)
public class MemberReportsPart2Test {

    /**
     * Read once when the class loads. Each withdrawal posted during a test is expected to carry
     * the date it runs on, so rows are compared against this.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Before
    public void setUp() {
        // The tests add to and edit the store, and they expect its seeded rows, such as
        // transaction 30, so this runs before each one.
        AppDriver.freshBackend();
    }

    @After
    public void tearDown() {
        // Passing null makes TimeZone fall back to the system zone. This undoes the game test's
        // Asia/Dhaka setting so later tests format dates as before.
        TimeZone.setDefault(null);
    }

    @Test
    public void agentWithdrawReportListsTheWithdrawalsMadeThroughAnAgent() throws IOException {
        // Both withdrawals go through an agent (4, then 6), so both belong in karim's agent
        // withdraw report.
        withdraw("karim", "100", "4");
        withdraw("karim", "200", "6");
        // A plain member withdrawal, not through an agent. The count of 2 below shows that the
        // agent report leaves it out.
        ApiUtils.getApiService("http://api.example/").submitWithdraw("karim", "karim123", "member", "4", "5", "50", "0").execute();
        RecyclerView list = lastPage(report("karim", R.id.cv_MemberForm_AgentWithdraw), R.id.rv_memberList);
        assertEquals(2, list.getAdapter().getItemCount());
        // The charge is 5% of the request and Withdraw is the rest: 100 gives 5 and 95, and 200
        // gives 10 and 190.
        assertEquals(Arrays.asList("ID: 31", "Request: 100", "Charge: 5", "Status: Pending", "Withdraw: 95", "Date: " + TODAY), row(list, 0));
        assertEquals(Arrays.asList("ID: 32", "Request: 200", "Charge: 10", "Status: Pending", "Withdraw: 190", "Date: " + TODAY), row(list, 1));
    }

    @Test
    public void agentCommissionIsAShareOfEachWithdrawalThroughTheAgent() throws IOException {
        // Agent 4 is jamal, as the admin list test shows. Karim's 100 and salma's 150 go through
        // him, while karim's 200 through agent 6 does not.
        withdraw("karim", "100", "4");
        withdraw("salma", "150", "4");
        withdraw("karim", "200", "6");
        MemberReportLoadActivity commission = report("jamal", R.id.cv_MemberForm_AgentComm);
        RecyclerView list = lastPage(commission, R.id.rv_memberList);
        assertTrue(shows(commission).contains("Agent Commission"));
        assertEquals(2, list.getAdapter().getItemCount());
        // The commission is 2% of each withdrawal through the agent: 100 gives 2 and 150 gives 3.
        assertEquals(Arrays.asList("1", "Date: " + TODAY, "Title: Withdraw of 100", "Form: karim", "Amount: 2"), row(list, 0));
        assertEquals(Arrays.asList("2", "Date: " + TODAY, "Title: Withdraw of 150", "Form: salma", "Amount: 3"), row(list, 1));
    }

    @Test
    public void memberPaymentListsTheWithdrawalsPaidOut() throws IOException {
        // Marks seeded transaction 30 as Paid. The new 50 withdrawal stays Pending, so it is not
        // among the two rows.
        BackendServer.store().find("transactions", "id", "30").addProperty("status", "Paid");
        withdraw("rahim", "50", "4");
        RecyclerView list = lastPage(report("rahim", R.id.cv_MemberForm_MemberPayment), R.id.rv_memberList);
        assertEquals(2, list.getAdapter().getItemCount());
        // 190 matches withdrawal 22 (request 200, charge 10, already Paid) from
        // MemberStatementsTest's withdraw report. The 95 row is the one just marked Paid.
        assertEquals(Arrays.asList("1", "2018-08-05", "190"), row(list, 0));
        assertEquals(Arrays.asList("2", "2018-09-01", "95"), row(list, 1));
    }

    @Test
    public void withNothingOfTheirsTheAgentAndPaymentListsAreEmpty() {
        // Karim has nothing in any of these three reports, so each first page already comes back
        // empty.
        MemberReportsActivity menu = reports("karim");
        for (int card : new int[]{R.id.cv_MemberForm_AgentComm, R.id.cv_MemberForm_AgentWithdraw, R.id.cv_MemberForm_MemberPayment}) {
            // Counted before the click so the wait needs a new toast and cannot pass on one left
            // from the previous card.
            int toasts = ShadowToast.shownToastCount();
            menu.findViewById(card).performClick();
            MemberReportLoadActivity report = follow(MemberReportLoadActivity.class);
            waitFor("the empty page", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((RecyclerView) report.findViewById(R.id.rv_memberList)).getAdapter().getItemCount());
        }
    }

    @Test
    public void hatStatementShowsTheHatIncomeChargesExpensesAndBalance() throws IOException {
        // Credits 300 of hat income to member 1, rahim. His 100 hat withdrawal then splits into a
        // 5 charge and 95 paid, which leaves a balance of 300 - 100 = 200.
        AppDriver.hatIncome("1", 300);
        ApiUtils.getApiService("http://api.example/").submitHatWithdraw("rahim", "rahim123", "member", "4", "5", "100", "0", "6").execute();

        MemberReportLoadActivity hat = report("rahim", R.id.cv_MemberForm_PipClub);
        waitFor("the statement", () -> shows(hat).contains("Balance"));
        assertTrue(shows(hat).containsAll(Arrays.asList("Hat Statement", "ABDUR RAHIM", "Referral Commission", "Club Bonus", "300",
                "Service Charge", "Charity Fund", "5", "Withdrawal", "95", "200")));
        // Only sections with entries are shown, and rahim has no matching bonus or mobile
        // recharge.
        assertFalse(shows(hat).contains("Matching Bonus") || shows(hat).contains("Mobile Recharge"));

        // Karim has no hat entries, so the charge, expense and club bonus rows are hidden while
        // the balance still shows.
        MemberReportLoadActivity none = report("karim", R.id.cv_MemberForm_PipClub);
        waitFor("the statement", () -> shows(none).contains("Balance"));
        assertEquals(View.GONE, none.findViewById(R.id.txt_Charge).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.lnr_Expense).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.lnr_IncomeStatement_ClubBonus).getVisibility());
    }

    @Test
    public void adminListShowsTheOtherMembersFilteredByName() {
        MemberReportLoadActivity admins = report("rahim", R.id.cv_MemberForm_AdminList);
        RecyclerView list = admins.findViewById(R.id.rv_memberAdminList);
        // The list holds the seven members; row 2 is jamal, an agent.
        waitFor("the members", () -> list.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList("ID: 4", "Name: Jamal Hossain", "Category: Agent"), row(list, 2));
        ((EditText) admins.findViewById(R.id.et_SearchAdmin)).setText("SAL");
        // "SAL" matches "Salma Akter" regardless of case, leaving one row.
        waitFor("the filter", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("ID: 3", "Name: Salma Akter", "Category: Member"), row(list, 0));

        // The same member list is reached from the dashboard's Admin List tile, which opens
        // MemberAdminListActivity instead of the report screen.
        AppDriver.tile(AppDriver.dashboard(), "Admin List");
        MemberAdminListActivity activity = follow(MemberAdminListActivity.class);
        RecyclerView same = activity.findViewById(R.id.rv_memberAdminList);
        // The adapter is checked for null because this screen may have none until the members
        // arrive.
        waitFor("the members", () -> same.getAdapter() != null && same.getAdapter().getItemCount() == 7);
    }

    @Test
    public void aGameStartsItsQuestionsAreAnsweredOneByOneAndDoneOrCancelClosesIt() {
        // the phone is in Dhaka (UTC+6), so the validity (2030-12-31 00:00 UTC) shows at 6 in the morning
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
        MemberReportLoadActivity games = report("rahim", R.id.cv_MemberForm_GameReport);
        RecyclerView list = lastPage(games, R.id.rv_memberList);
        assertEquals(3, list.getAdapter().getItemCount());
        // Only the first five texts of the row are compared. The 10 minute time is split into
        // hours, minutes and seconds.
        assertEquals(Arrays.asList("1", "General Knowledge", "Type: Quiz", "Time: 0H : 10Min : 0Sec", "Validity: 31 Dec, 2030 06:00:00 AM"),
                row(list, 0).subList(0, 5));

        AppDriver.tileAt(list, 0).performClick();
        GameStartActivity start = follow(GameStartActivity.class);
        // The same 10 minutes shows as "00 : 10 : 00" on the start screen.
        assertTrue(shows(start).containsAll(Arrays.asList("General Knowledge", "00 : 10 : 00")));
        start.findViewById(R.id.img_gamePlay).performClick();
        GameQuestionActivity quiz = follow(GameQuestionActivity.class);
        waitFor("the first question", () -> shows(quiz).contains("What is the capital of Bangladesh?"));
        assertTrue(shows(quiz).containsAll(Arrays.asList("Dhaka", "Chittagong", "Khulna", "Sylhet")));
        // The first question carries an image, the second none and the third a video, so each
        // click swaps the media sections.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.lnr_imageSection).getVisibility());
        View next = quiz.findViewById(R.id.txt_GameQuestion_NextQuestion);
        next.performClick();
        assertTrue(shows(quiz).contains("How many districts does Bangladesh have?"));
        assertEquals(View.GONE, quiz.findViewById(R.id.lnr_imageSection).getVisibility());
        next.performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.lnr_videoSection).getVisibility());
        next.performClick();
        // After the last question, the next button reads Done, and one more click finishes the
        // screen.
        assertTrue(shows(quiz).contains("Done"));
        next.performClick();
        assertTrue(quiz.isFinishing());

        GameQuestionActivity cancelled = play(list, 1);
        waitFor("its question", () -> shows(cancelled).contains("How many kilograms of rice are in a Miniket Rice bag?"));
        cancelled.findViewById(R.id.txt_GameQuestion_CancelGame).performClick();
        assertTrue(cancelled.isFinishing());

        // Game 2 has no questions, so its question screen toasts "Game not ready" and finishes
        // itself.
        GameQuestionActivity notReady = play(list, 2);
        waitFor("the empty game", () -> notReady.isFinishing());
        assertEquals("Game not ready", ShadowToast.getTextOfLatestToast());
    }

    /** Opens game i of the list and plays it. */
    private static GameQuestionActivity play(RecyclerView games, int i) {
        AppDriver.tileAt(games, i).performClick();
        // The start screen's play image opens the question screen that follow returns.
        follow(GameStartActivity.class).findViewById(R.id.img_gamePlay).performClick();
        return follow(GameQuestionActivity.class);
    }

    /** A withdrawal through the agent, as the agent withdraw form sends it (by Bank: no payment charge). */
    private static void withdraw(String user, String amount, String agent) throws IOException {
        // The password is the user name plus "123". Only the user, amount and agent vary between
        // calls.
        JsonObject reply = ApiUtils.getApiService("http://api.example/").submitAgentWithdraw(user, user + "123", "member", "4", "5",
                amount, "0", agent).execute().body();
        // The reply's JSON is the failure message, so a refused withdrawal shows the server's
        // error.
        assertEquals(reply.toString(), 0, reply.get("error").getAsInt());
    }

    /** The list once its empty last page has been answered with "Reached the limit!". */
    private static RecyclerView lastPage(MemberReportLoadActivity report, int id) {
        // A report pages until a page comes back empty, and that toast marks all rows as being in
        // the adapter.
        waitFor("the last page", () -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        return report.findViewById(id);
    }
}
