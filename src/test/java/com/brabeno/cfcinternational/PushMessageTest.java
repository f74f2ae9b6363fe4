/*
 * Drives MyFirebaseMessagingService directly under Robolectric against a freshly reset backend. It
 * checks where a new device token is kept and sent, and what notifications incoming messages post.
 * Each test calls the service's callbacks itself. `assertPosted` reads the shadow
 * NotificationManager, and `tap` fires the notification's content intent and checks which activity
 * it resolves to. Backend member rows are read back through `BackendServer.store()`.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.nextStarted;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import com.brabeno.cfcinternational.activity.EcommerceShoppingActivity;
import com.brabeno.cfcinternational.activity.FcmActivity;
import com.brabeno.cfcinternational.services.MyFirebaseMessagingService;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;

/** Push messages (MyFirebaseMessagingService): the device token, the notifications and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Built by `Robolectric.setupService`, which creates the service and runs its `onCreate`, so
     * the callbacks run on a service in its started state.
     */
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        // The backend is reset before the service exists, so every member row starts without a
        // token field; the final loop of the token test depends on that.
        AppDriver.freshBackend();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @Test
    public void aNewTokenIsStoredAndSentOnlyWhenLoggedIn() {
        // Before login the token still lands in the session under `fcmToken`. The final loop shows
        // it never reaches the backend, because only member 1 ends up with a token.
        service.onNewToken("token-0");
        assertEquals("token-0", new AppSessionManager(app()).getUserDetails().get("fcmToken"));
        AppDriver.logInAs("rahim");
        service.onNewToken("token-1");
        assertEquals("token-1", new AppSessionManager(app()).getUserDetails().get("fcmToken"));
        // The upload runs asynchronously, so the test polls until member 1, the logged-in member's
        // row, gains the field.
        waitFor("the token at the stand-in", () -> member("1").has("token"));
        assertEquals("token-1", member("1").get("token").getAsString());
        // For each member row, having a token must match its id being "1". Every other member
        // stays without one, so token-0 was never sent and token-1 went to one row only.
        for (JsonObject m : BackendServer.store().rows("members")) {
            assertEquals(m.get("id").getAsString().equals("1"), m.has("token"));
        }
    }

    @Test
    public void aNotificationMessageAndADataMessageEachPostANotificationThatOpensItsScreen() throws Exception {
        Bundle notification = new Bundle();
        // These keys make the `RemoteMessage` carry a notification payload with this title and
        // body, unlike the data-only message built below.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.title", "Offer");
        notification.putString("gcm.n.body", "Honey at 10% off this week.");
        service.onMessageReceived(new RemoteMessage(notification));
        // Tapping the notification-payload message must open the shop home screen.
        tap(assertPosted("Offer", "Honey at 10% off this week."), EcommerceShoppingActivity.class);

        // a data message arrives off the main thread, where its image is downloaded
        Thread delivery = new Thread(() -> service.onMessageReceived(new RemoteMessage.Builder("cfc@fcm.example")
                .addData("title", "New stock").addData("body", "Sundarban honey is back.")
                .addData("image", "http://api.example/uploads/honey.jpg").build()));
        // `start` followed by `join` makes the delivery finish before the assertions, so the
        // notification is already posted when `assertPosted` reads the manager.
        delivery.start();
        delivery.join();
        Notification posted = assertPosted("New stock", "Sundarban honey is back.");
        // Besides the normal title, the data message's notification also carries the title as the
        // big-content title.
        assertEquals("New stock", posted.extras.getString(Notification.EXTRA_TITLE_BIG));

        // the message's screen: the stand-in has no such image, so the placeholder shows
        FcmActivity message = AppDriver.show(FcmActivity.class, tap(posted, FcmActivity.class));
        // The opened screen shows the data message's title and body, which travel in the intent
        // returned by `tap`.
        assertTrue(shows(message).containsAll(Arrays.asList("New stock", "Sundarban honey is back.")));
        // A drawable is set even though the image download has nothing to return.
        assertNotNull(((ImageView) message.findViewById(R.id.img_fcm_Image)).getDrawable());
    }

    /** Taps the notification: the screen its intent opens, checked, and that intent. */
    private static Intent tap(Notification n, Class<?> opens) throws PendingIntent.CanceledException {
        // `send` fires the PendingIntent as a tap would; Robolectric records the started activity,
        // and `nextStarted` takes that intent.
        n.contentIntent.send();
        Intent intent = nextStarted();
        // Resolving through the package manager with `MATCH_DEFAULT_ONLY` checks which activity
        // the intent actually reaches, not just what fields it holds.
        assertEquals(opens.getName(), app().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        return intent;
    }

    /** The one notification showing (both kinds use id 0), on a channel the app created (API 26 and later). */
    private static Notification assertPosted(String title, String text) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one entry must exist, so after the data message this confirms the earlier
        // notification was replaced rather than joined.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(Arrays.asList(title, text), Arrays.asList(n.extras.getString(Notification.EXTRA_TITLE),
                n.extras.getString(Notification.EXTRA_TEXT)));
        // A null channel id is looked up as the empty string instead of being passed as null; the
        // message names the id when the lookup fails.
        assertNotNull("no channel " + n.getChannelId(), manager.getNotificationChannel(n.getChannelId() == null ? "" : n.getChannelId()));
        return n;
    }

    /**
     * Reads one row of the backend's `members` table by its `id` field.
     */
    private static JsonObject member(String id) {
        return BackendServer.store().find("members", "id", id);
    }
}
