package com.brabeno.cfcinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brabeno.cfcinternational.activity.EcommerceShoppingActivity;
import com.brabeno.cfcinternational.activity.IndexActivity;
import com.brabeno.cfcinternational.activity.MemberReportLoadActivity;
import com.brabeno.cfcinternational.activity.MemberReportsActivity;
import com.brabeno.cfcinternational.activity.SplashScreen;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.facebook.accountkit.internal.AccountKitInitProvider;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Drives the app under Robolectric the way a device would: the backend stand-in runs in this JVM,
 * started activities are followed and brought up, the main looper runs while a reply is awaited.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Backend stand-in up with its seed data; the app's own state is new in every test. */
    public static void freshBackend() {
        BackendServer.startOnce();
        BackendServer.reset();
        // Material's SnackbarManager outlives a test: a Snackbar still showing when a test ends stays its current
        // one (Robolectric clears its timeout with the main looper's queue), so the next test's first Snackbar
        // waited behind it, held only weakly, and a garbage collection meanwhile dropped it unshown. A new
        // process starts with none.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppDriver.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        // On a device the Account Kit SDK's provider starts with the app.
        Robolectric.setupContentProvider(AccountKitInitProvider.class, "com.brabeno.cfcinternational.accountkitinitprovider");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (replies of the stand-in arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user who leaves a screen before its replies arrive: it is brought up and closed while the main looper stands
     * still, then its replies come.
     */
    public static void leaveBeforeReplies(Class<? extends Activity> cls, Intent intent) {
        Robolectric.buildActivity(cls, intent).create().start().resume().pause().stop().destroy();
        repliesArrive();
    }

    /**
     * Runs the main looper once a reply has reached it and no request is in flight: OkHttp names the thread running a
     * call after its URL.
     */
    public static void repliesArrive() {
        waitFor("a reply", () -> !shadowOf(Looper.getMainLooper()).isIdle());
        waitFor("the replies", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Brings up the activity that the app started next, checking its class. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return show(expected, intent);
    }

    public static <T extends Activity> T show(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("Screen: " + cls.getSimpleName());
        return activity;
    }

    /** Launches the app from its launcher activity; a user accepts the start's permission prompt (Dexter's screen). */
    public static SplashScreen launch() {
        SplashScreen splash = show(SplashScreen.class, new Intent(app(), SplashScreen.class));
        Intent prompt = shadowOf(app()).peekNextStartedActivity();
        if (prompt != null && DexterActivity.class.getName().equals(prompt.getComponent().getClassName())) {
            DexterActivity dexter = follow(DexterActivity.class);
            nextStarted(); // the system's permission screen
            ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
            shadowOf(app()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length]; // each PERMISSION_GRANTED (0)
            dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    /** Logs the seeded member in without the login screen: the session LoginActivity creates for it. */
    public static void logInAs(String user) {
        JsonObject m = BackendServer.store().find("members", "user", user);
        new AppSessionManager(app()).createLoginSession(m.get("id").getAsString(), user, m.get("password").getAsString(),
                m.get("category").getAsString().toLowerCase(), m.get("catagory_type").getAsString(), m.get("name").getAsString(),
                m.get("address").getAsString(), m.get("institute_name").getAsString(), "https://api.example/",
                m.get("image").getAsString(), m.get("mobile").getAsString());
    }

    /**
     * Brings up the shop home the app started next, once it shows the stand-in's slides, categories, products and
     * category rows: a reply still on its way when a test ends would run in the next test against this screen.
     */
    public static EcommerceShoppingActivity shopHome() {
        EcommerceShoppingActivity home = follow(EcommerceShoppingActivity.class);
        ViewPager slider = home.findViewById(R.id.eco_home_slider);
        RecyclerView categories = home.findViewById(R.id.eco_home_category_recycler);
        RecyclerView products = home.findViewById(R.id.eco_home_product_recycler);
        RecyclerView categoryRows = home.findViewById(R.id.eco_home_category_product_recycler);
        waitFor("the shop home's lists", () -> slider.getAdapter() != null
                && categories.getAdapter().getItemCount() == 4
                && products.getAdapter().getItemCount() == 6
                && categoryRows.getAdapter().getItemCount() == 4);
        return home;
    }

    /** From the app's start to the member dashboard: the shop home's member entry, logged in. */
    public static IndexActivity dashboard() {
        launch();
        shopHome().findViewById(R.id.eco_home_member).performClick();
        return follow(IndexActivity.class);
    }

    /** Credits the member's Hat account in the stand-in's ledger, as the Hat level income does (no form posts it). */
    public static void hatIncome(String memberId, int amount) {
        JsonObject row = new JsonObject();
        for (String[] kv : new String[][]{{"id", "100"}, {"member_id", memberId}, {"date", "2018-09-10"}, {"account", "hat"},
                {"type", "hat_income"}, {"from_member", ""}, {"particular", "Hat level income"}}) {
            row.addProperty(kv[0], kv[1]);
        }
        row.addProperty("amount", amount);
        BackendServer.store().list("transactions").add(row);
    }

    /** From the app's start to the reports menu: the shop home's Reports entry, logged in. */
    public static MemberReportsActivity reports(String user) {
        logInAs(user);
        launch();
        findByText(shopHome().getWindow().getDecorView(), "Reports").performClick();
        return follow(MemberReportsActivity.class);
    }

    /** The report behind a card of the reports menu. */
    public static MemberReportLoadActivity report(String user, int card) {
        reports(user).findViewById(card).performClick();
        return follow(MemberReportLoadActivity.class);
    }

    /** The texts of row i of a list, scrolled into view. */
    public static List<String> row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return texts(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /** The captions of the dashboard's tiles, in order. */
    public static List<String> tiles(IndexActivity dashboard) {
        RecyclerView grid = dashboard.findViewById(R.id.dashBoardRecycler);
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            captions.addAll(texts(tileAt(grid, i)));
        }
        return captions;
    }

    /** Taps the dashboard tile with this caption (scrolled into view as a user would). */
    public static void tile(IndexActivity dashboard, String caption) {
        int i = tiles(dashboard).indexOf(caption);
        assertTrue("no dashboard tile " + caption, i >= 0);
        tileAt(dashboard.findViewById(R.id.dashBoardRecycler), i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view at position i of a list or grid, scrolled into view. */
    public static View tileAt(RecyclerView grid, int i) {
        grid.scrollToPosition(i);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The texts of every visible TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first TextView under the view showing the text, or null. */
    public static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a screen shows, for the start command's output. */
    public static List<String> shows(Activity activity) {
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("  shows: " + shown);
        return shown;
    }
}
