/*
 * Each test starts from a reset backend and drives the real screens through AppDriver. The
 * launcher runs, the next started activity is followed and built, and the main looper runs until
 * the expected texts or screens appear. Failure cases are set up before launch, either by changing
 * the backend's server status or by removing the active network, so the launcher meets them on its
 * first run.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.findByText;
import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.texts;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;


import com.brabeno.cfcinternational.activity.EcommerceShoppingActivity;
import com.brabeno.cfcinternational.activity.IndexActivity;
import com.brabeno.cfcinternational.activity.LoginActivity;
import com.brabeno.cfcinternational.activity.ProblemActivity;
import com.brabeno.cfcinternational.activity.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The start: the launcher, the shop home it opens, and what it does when the server or the network fails. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Clears the backend data and server status that an earlier test may have changed, such as
        // the status set to 1 below.
        AppDriver.freshBackend();
    }

    @Test
    public void launcherOpensTheShopHomeWithTheServersSlidesCategoriesAndProducts() {
        AppDriver.launch();
        EcommerceShoppingActivity home = AppDriver.shopHome();

        List<String> shown = shows(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Food", "Fashion", "Electronics", "Health Care")));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Miniket Rice 5kg", "450", "Power Bank 10000mAh")));
        // A fresh app has an empty cart, so the badge reads "0".
        assertEquals("0", ((TextView) home.findViewById(R.id.eco_home_cart_count)).getText().toString());
    }

    @Test
    public void serverProblemOpensTheProblemScreenWhoseRetryOpensTheDashboardThatHandsALoggedOutUserToTheLogin() {
        // Status 1 makes the backend report a server problem, which sends the start to
        // ProblemActivity instead of the shop home.
        BackendServer.store().setServerStatus(1);
        AppDriver.launch();
        ProblemActivity problem = follow(ProblemActivity.class);
        shows(problem);
        assertEquals(View.VISIBLE, problem.findViewById(R.id.serverlayout).getVisibility());
        assertEquals(View.GONE, problem.findViewById(R.id.nointernetlayout).getVisibility());

        problem.findViewById(R.id.retrybutton).performClick();
        IndexActivity dashboard = follow(IndexActivity.class);
        // No session was created in this test, so the dashboard finishes itself at once and starts
        // the login screen, which is followed next.
        assertTrue(dashboard.isFinishing());
        follow(LoginActivity.class);
    }

    @Test
    public void withoutInternetTheStartShowsASnackbarWhoseRetryCarriesOn() {
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // A null active network is what the app treats as offline. It must be set before launch so
        // the splash meets it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen splash = AppDriver.launch();
        View decor = splash.getWindow().getDecorView();
        waitFor("the no-internet Snackbar", () -> texts(decor).contains("No internet connection!"));
        shows(splash);

        // The Wi-Fi network is restored before RETRY is tapped, so the retried start finds a
        // connection and goes on to the shop home that shopHome waits for.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        findByText(decor, "RETRY").performClick();
        AppDriver.shopHome();
    }
}
