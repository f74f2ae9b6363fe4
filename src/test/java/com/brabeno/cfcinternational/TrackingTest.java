/*
 * Drives the two tracking screens through the app as the user logged in by setUp, with each screen
 * started from a dashboard tile. The first test waits for the paged list to run out, checks the
 * five tracked members, then opens the first one's point and checks its coordinates, title and map
 * fragment. It then empties the backend's "locations" list and starts the list screen again,
 * leaving before the reply. The second test checks that the live list shows seven other members
 * and then taps the first one.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.tile;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.activity.MemberReportLoadActivity;
import com.brabeno.cfcinternational.activity.TrackNowActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * Tracking for category type 2 (dashboard tiles "Track Now" and "Live Track"). The Google map never
 * becomes ready under Robolectric, so what is drawn on it is followed in the code, not run.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /**
     * JUnit runs this before each test, so each test starts from the same backend data and login.
     */
    @Before
    public void setUp() {
        AppDriver.freshBackend();
        AppDriver.logInAs("salma");
    }

    @Test
    public void trackNowPagesTheTrackedMembersAndOpensOnesLastPointOnTheMap() {
        tile(AppDriver.dashboard(), "Track Now");
        MemberReportLoadActivity track = follow(MemberReportLoadActivity.class);
        RecyclerView grid = track.findViewById(R.id.trackingListRecycler);
        // Polls until the latest toast reads "Reached the limit!", so every page has arrived
        // before the list is counted.
        waitFor("the next page, empty", () -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));

        List<String> shown = shows(track);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Track Now", "User Name: Karim Uddin", "Time: 2025-01-10 11:45",
                "User Name: Salma Akter", "User Name: Jamal Hossain", "User Name: Faruk Ahmed", "User Name: Tanvir Hasan")));
        assertEquals(5, grid.getAdapter().getItemCount());

        // Row 0 must already be laid out, because findViewHolderForAdapterPosition returns null
        // for a position with no bound view.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        TrackNowActivity point = follow(TrackNowActivity.class);
        // Both coordinates travel as strings, and the longitude key is "longe".
        assertEquals(Arrays.asList("23.8103", "90.4125"),
                Arrays.asList(point.getIntent().getStringExtra("lat"), point.getIntent().getStringExtra("longe")));
        assertEquals("Track Now", point.getSupportActionBar().getTitle());
        assertNotNull(point.getSupportFragmentManager().findFragmentById(R.id.map_trackNow));

        // with nobody tracked, a user who leaves before the reply: its toast has no screen to go on
        JsonArray locations = BackendServer.store().list("locations");
        // Removes index 0 until nothing is left, because each JsonArray.remove shifts the later
        // elements down.
        while (locations.size() > 0) {
            locations.remove(0);
        }
        // Starts the list screen directly with its Intent extra, without the dashboard tile.
        AppDriver.leaveBeforeReplies(MemberReportLoadActivity.class, new Intent(app(), MemberReportLoadActivity.class).putExtra("FRGID", "21"));
    }

    @Test
    public void liveTrackListsTheOtherMembersOverTheMapAndKeepsATapBeforeTheMapIsReady() {
        tile(AppDriver.dashboard(), "Live Track");
        MemberReportLoadActivity live = follow(MemberReportLoadActivity.class);
        RecyclerView members = live.findViewById(R.id.rv_EmployeeLiveTrack);
        // The null check guards the time before the reply, when no adapter is set yet.
        waitFor("the members", () -> members.getAdapter() != null && members.getAdapter().getItemCount() > 0);

        List<String> shown = shows(live);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Live Track", "Abdur Rahim", "Member", "Karim Uddin")));
        // The logged-in user is left out of the live list.
        assertFalse(shown.contains("Salma Akter"));
        assertEquals(7, members.getAdapter().getItemCount());

        // the map is not ready yet: the tap is kept for it, nothing crashes
        AppDriver.tileAt(members, 0).performClick();
        // Runs the tasks the tap posted on the main looper, so a crash would surface here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
