/*
 * Robolectric tests drive the member dashboard (IndexActivity) through AppDriver against a backend
 * reset before each test. Each test logs a member in, taps dashboard tiles by their label and then
 * checks the result. That result is the intent started, a toast, a dialog choice or the session
 * left on the device. Screens opened by a tile are told apart by the FRGID string extra, which
 * selects what MemberFormLoadActivity or MemberReportLoadActivity shows.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.nextStarted;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.tile;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.activity.EcommerceShoppingActivity;
import com.brabeno.cfcinternational.activity.IndexActivity;
import com.brabeno.cfcinternational.activity.MemberFormLoadActivity;
import com.brabeno.cfcinternational.activity.MemberReportLoadActivity;
import com.brabeno.cfcinternational.activity.SearchActivity;
import com.brabeno.cfcinternational.store.AppSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The member dashboard: its tiles, the shop link, logging out, and About Us. */
@RunWith(RobolectricTestRunner.class)
public class MemberDashboardTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the same backend state whatever an
        // earlier test wrote.
        AppDriver.freshBackend();
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheShopHome() {
        AppDriver.logInAs("rahim");
        IndexActivity dashboard = AppDriver.dashboard();
        tile(dashboard, "Logout");
        EcommerceShoppingActivity home = AppDriver.shopHome();

        // A new AppSessionManager reads what logout left in storage, independent of any screen.
        AppSessionManager session = new AppSessionManager(app());
        assertFalse(session.isLoggedIn());
        assertEquals(null, session.getUserDetails().get("userid"));
        // Logout closes the dashboard as well as opening the shop home.
        assertTrue(dashboard.isFinishing());
        // The same view reads "Dashboard" once a member is logged in, as MemberLoginTest checks,
        // so this label shows the logged-out state.
        assertEquals("Member Login", ((TextView) home.findViewById(R.id.eco_home_member)).getText().toString());
    }

    @Test
    public void tilesOpenTheirScreensTheJoiningChooserAndTheShop() {
        AppDriver.logInAs("rahim");
        IndexActivity dashboard = AppDriver.dashboard();
        // The dashboard header names the logged-in user.
        assertTrue(shows(dashboard).contains("User Name : rahim"));

        tile(dashboard, "Profile");
        // Profile and About Us both open MemberFormLoadActivity and differ only in FRGID ("00" and
        // "17"). My Profile opens MemberReportLoadActivity with "22".
        assertEquals("00", opened(MemberFormLoadActivity.class).getStringExtra("FRGID"));
        tile(dashboard, "About Us");
        assertEquals("17", opened(MemberFormLoadActivity.class).getStringExtra("FRGID"));
        tile(dashboard, "My Profile");
        assertEquals("22", opened(MemberReportLoadActivity.class).getStringExtra("FRGID"));
        tile(dashboard, "Rank Gallery");
        // Rank Gallery starts no screen; it only shows a toast.
        assertEquals("Under Development", ShadowToast.getTextOfLatestToast());

        tile(dashboard, "Joining Form");
        // Joining Form first opens a chooser dialog. The new-user choice starts the joining form
        // at once, with FRGID "16" and "0" for both USERTYPE and USERID.
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_newusers).performClick();
        Intent joinNew = opened(MemberFormLoadActivity.class);
        assertEquals(Arrays.asList("16", "0", "0"), Arrays.asList(joinNew.getStringExtra("FRGID"),
                joinNew.getStringExtra("USERTYPE"), joinNew.getStringExtra("USERID")));
        tile(dashboard, "Joining Form");
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_ExistingUser).performClick();
        // The existing-user choice instead starts SearchActivity for a result, with request code
        // 420 and backResult 100. MemberFormsTest follows the picked member back into the joining
        // form.
        ShadowActivity.IntentForResult search = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(420, search.requestCode);
        assertEquals(100, search.intent.getIntExtra("backResult", 0));

        // The Shop button is found by its label. shopHome() then reaches the shop home it started.
        AppDriver.findByText(dashboard.getWindow().getDecorView(), "Shop").performClick();
        AppDriver.shopHome();
    }

    @Test
    public void trackNowIsOfferedOnlyToCategoryTypeTwo() {
        AppDriver.logInAs("rahim");
        // Tile labels depend on the logged-in member: the first member gets neither tracking tile,
        // the second gets both.
        List<String> tiles = AppDriver.tiles(AppDriver.dashboard());
        assertFalse(tiles.contains("Track Now") || tiles.contains("Live Track"));
        AppDriver.logInAs("salma");
        assertTrue(AppDriver.tiles(AppDriver.dashboard()).containsAll(Arrays.asList("Track Now", "Live Track")));
    }

    @Test
    public void aboutUsShowsTheCompanyItsProductsAndTheAppVersion() {
        AppDriver.logInAs("jamal");
        tile(AppDriver.dashboard(), "About Us");
        // follow() builds the activity whose intent the About Us tile started.
        MemberFormLoadActivity about = follow(MemberFormLoadActivity.class);
        RecyclerView products = about.findViewById(R.id.productList_recyclerview);
        // The products arrive from the backend after the screen is shown. The texts are read only
        // once the list has an adapter.
        waitFor("the company's products", () -> products.getAdapter() != null);

        List<String> shown = shows(about);
        // The expected about text is read from the first company row, so the check follows the
        // backend data.
        String aboutUs = BackendServer.store().rows("company").get(0).get("about_us").getAsString();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("About Us", "CFC International Ltd.", aboutUs, "1.0",
                "CFC Shop", "Member Network")));
        assertEquals(3, products.getAdapter().getItemCount());

        // a user who leaves before the reply: nothing is drawn on the closed screen
        AppDriver.leaveBeforeReplies(MemberFormLoadActivity.class, new Intent(app(), MemberFormLoadActivity.class).putExtra("FRGID", "17"));
    }

    /**
     * Checks that the next started intent targets the given activity and returns it so its extras
     * can be compared.
     */
    private static Intent opened(Class<?> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
