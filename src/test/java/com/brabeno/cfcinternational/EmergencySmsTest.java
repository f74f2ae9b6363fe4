/*
 * Each test starts from a reset backend, a seeded member logged in, two stored contacts and an SMS
 * app registered for smsto: intents. An SMS counts as sent when the app starts an ACTION_VIEW
 * smsto: intent, which smsSent reads back; services are checked through Robolectric's records of
 * started and stopped services. Time passes only when the main looper is advanced with idleFor, so
 * five-minute intervals run at once.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.nextStarted;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.texts;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brabeno.cfcinternational.activity.IndexActivity;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.services.AutoMessagingService;
import com.brabeno.cfcinternational.store.AppSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's institute header and emergency SMS (HomeFragment above the tiles) and the
 * auto-SMS service. The phone has an SMS app and two stored emergency contacts; location is
 * allowed at the start's prompt but, without Google Play services, no fix comes, so the SMS go without a map link.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencySmsTest {

    /**
     * The body every emergency SMS must carry; smsSent compares each intent's sms_body with it.
     */
    private static final String HELP = "I am in trouble, Please help me.";

    @Before
    public void setUp() {
        AppDriver.freshBackend();
        AppDriver.logInAs("rahim");
        // Two contacts in a fresh contact database; the second test removes them with deleteRow(1)
        // and deleteRow(2).
        BridgeDatabaseAdapter contacts = new BridgeDatabaseAdapter(app());
        contacts.insertEmergencyContactData("Amina Akter", "01711223344");
        contacts.insertEmergencyContactData("Kamal Uddin", "01811223344");
        // Registers an activity for ACTION_VIEW on smsto:, so the package manager can resolve the
        // SMS intents the app builds.
        ResolveInfo smsApp = new ResolveInfo();
        smsApp.activityInfo = new ActivityInfo();
        smsApp.activityInfo.packageName = "com.example.sms";
        smsApp.activityInfo.name = "com.example.sms.Compose";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:")), smsApp);
    }

    @Test
    public void theDashboardShowsTheInstituteAndTheEmergencyButtonTextsTheContactsAndStartsAutoSms() {
        // Turns on the session's auto-SMS switch, so confirming the emergency dialog also starts
        // AutoMessagingService; the second test leaves it off.
        new AppSessionManager(app()).smsEnableDisable(true);
        IndexActivity dashboard = AppDriver.dashboard();
        // The institute header arrives with a backend reply, so the main looper must run before
        // its texts exist.
        waitFor("the institute", () -> texts(dashboard.getWindow().getDecorView()).contains("CFC International Ltd."));
        assertTrue(shows(dashboard).containsAll(Arrays.asList("Level 7, 32 Kemal Ataturk Avenue, Banani, Dhaka 1213", "+880 2 9881234",
                "http://shop.example/", "Mahbub Alam", "Managing Director", "User Name : rahim")));
        assertEquals("uploads/cfc_logo.png", new AppSessionManager(app()).getUserDetails().get("company_logo"));

        View start = dashboard.findViewById(R.id.btn_emergencyMsg);
        View stop = dashboard.findViewById(R.id.btn_emergencyMsg_stop);
        start.performClick();
        // Two seconds of looper time let the reply arrive and the confirmation dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // from here the system lists the service as running
        runningServices(AutoMessagingService.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AutoMessagingService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // Flags 0 here means no flag is required, so every intent passes that part of the check.
        assertEquals(Arrays.asList("01711223344", "01811223344"), smsSent(2, 0));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(start.getVisibility(), stop.getVisibility()));

        // Called with no classes, it leaves the reported running list empty before the stop button
        // is pressed.
        runningServices();
        stop.performClick();
        assertEquals(AutoMessagingService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(start.getVisibility(), stop.getVisibility()));
    }

    @Test
    public void withAutoSmsOffOrNoContactTheServiceDoesNotStart() {
        IndexActivity dashboard = AppDriver.dashboard();
        dashboard.findViewById(R.id.btn_emergencyMsg).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(2, smsSent(2, 0).size());
        // The switch was never turned on, so the two SMS still go out but no service start is
        // recorded.
        assertNull(shadowOf(app()).getNextStartedService());

        // pressed, then the user leaves before the institute's reply and the confirmation: nothing is shown on the closed screen
        ActivityController<IndexActivity> left = Robolectric.buildActivity(IndexActivity.class).create().start().resume();
        // A second dashboard is built outside AppDriver, pressed and destroyed while the main
        // looper stands still. There is no assertion, so the check is that delivering the late
        // reply and timers to the closed screen throws nothing.
        left.get().findViewById(R.id.btn_emergencyMsg).performClick();
        left.pause().stop().destroy();
        AppDriver.repliesArrive();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // With both contact rows deleted, the button shows a toast instead of a dialog or any SMS.
        new BridgeDatabaseAdapter(app()).deleteRow(1);
        new BridgeDatabaseAdapter(app()).deleteRow(2);
        dashboard.findViewById(R.id.btn_emergencyMsg).performClick();
        assertEquals("Contact number not set.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAutoSmsServiceTextsTheContactsEveryFiveMinutesAndStopsItselfAfter31() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Started directly with start ID 1 rather than through the dashboard; it runs in the
        // foreground at once, with this notification title.
        ServiceController<AutoMessagingService> service = Robolectric.buildService(AutoMessagingService.class).create().startCommand(0, 1);
        assertEquals("Auto sms system activated.", shadowOf(service.get()).getLastForegroundNotification()
                .extras.getString("android.title"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int round = 0; round < 6; round++) {
            // Each round advances five minutes and expects exactly two new SMS intents, each with
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when a service starts an activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            assertEquals(Arrays.asList("01711223344", "01811223344"), smsSent(2, Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Six rounds make 30 minutes, and one more minute passes 31, by which time the service
        // must have stopped itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The rounds took twelve SMS intents; no further started activity means nothing else was
        // opened during the run.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** The numbers (sorted) of the last n SMS screens the app opened, each with the help text and these flags. */
    private static List<String> smsSent(int n, int flags) {
        // nextStarted waits up to AppDriver's timeout for each intent, so fewer than n started
        // intents fail the test.
        String[] numbers = new String[n];
        for (int i = 0; i < n; i++) {
            Intent sms = nextStarted();
            // Masking with flags checks only the required bits. With FLAG_ACTIVITY_NEW_TASK, an
            // intent without that flag gives 0 and fails; with 0, the mask gives 0 for every
            // intent.
            assertEquals(Arrays.asList(Intent.ACTION_VIEW, "smsto:", HELP, flags),
                    Arrays.asList(sms.getAction(), sms.getDataString(), sms.getStringExtra("sms_body"), sms.getFlags() & flags));
            numbers[i] = sms.getStringExtra("address");
        }
        // Sorting drops the order in which the contacts were texted, so the result can be compared
        // with a fixed list.
        Arrays.sort(numbers);
        return Arrays.asList(numbers);
    }

    /** What the system reports as running (Robolectric does not keep that list). */
    private static void runningServices(Class<?>... running) {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (Class<?> cls : running) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app(), cls);
            services.add(info);
        }
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
    }
}
