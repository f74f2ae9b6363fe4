/*
 * Robolectric tests of the notice list and the message inbox and outbox, each logging in as the
 * member it needs and checking both the screens and the backend's mails rows. Messages are read,
 * replied to and forwarded through the detail and compose screens, and each test reopens the list
 * screen to see the effect. openMessages opens that screen directly with report code 20 and waits
 * until the outbox has rows, and mailRow reads a single message's stored row for status checks.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.texts;
import static com.brabeno.cfcinternational.AppDriver.tile;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.activity.ComposeMailActivity;
import com.brabeno.cfcinternational.activity.MailDetailsActivity;
import com.brabeno.cfcinternational.activity.MemberReportLoadActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Notices and messages (dashboard tiles "Notice" and "Message"): inbox, outbox, reading, replying and forwarding. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndMessageTest {

    @Before
    public void setUp() {
        // There is no login here, because the tests act as different members.
        AppDriver.freshBackend();
    }

    @Test
    public void noticesShowTheMembersOwnAndGeneralOnesAndATapShowsTheirIds() {
        AppDriver.logInAs("rahim");
        tile(AppDriver.dashboard(), "Notice");
        MemberReportLoadActivity notices = follow(MemberReportLoadActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_noticeList);
        waitFor("the notices", () -> list.getAdapter().getItemCount() > 0);

        List<String> shown = shows(notices);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Notice", "2025-01-12",
                "New in the shop: Sundarban honey and the herbal face wash.",
                "Rahim, please send your team's monthly report by the 5th.", "The office is closed on 16 December, Victory Day.")));
        // A notice addressed to another member must not be shown.
        assertFalse(shown.toString().contains("Salma"));
        // Tapping the row at position 1 toasts its notice id, employee id and sending date.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Notice ID: 2 // Employee ID: 1 // Sending Date: 2025-01-02", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReadMessageIsMarkedAndAReplyShowsInTheReceiversInboxAndTheSendersOutbox() {
        AppDriver.logInAs("salma");
        tile(AppDriver.dashboard(), "Message");
        MemberReportLoadActivity messages = follow(MemberReportLoadActivity.class);
        RecyclerView inbox = messages.findViewById(R.id.rv_inboxList);
        RecyclerView outbox = messages.findViewById(R.id.rv_outboxList);
        // Both lists load, and the wait holds until the inbox has two rows and the outbox has one.
        waitFor("the inbox and outbox", () -> inbox.getAdapter().getItemCount() == 2 && outbox.getAdapter().getItemCount() == 1);
        // An inbox row shows the sender, the time, the text and a phone number, in that order.
        assertEquals(Arrays.asList("Jamal Hossain", "2025-01-08 16:40", "Twelve cartons of honey arrived today.", "8801512345672"),
                texts(inbox.findViewHolderForAdapterPosition(0).itemView));
        // An outbox row shows the receiver, the time, the subject and the read status.
        assertEquals(Arrays.asList("To: Abdur Rahim", "2025-01-06 12:05", "Sales sheet", "Unread"),
                texts(outbox.findViewHolderForAdapterPosition(0).itemView));

        inbox.findViewHolderForAdapterPosition(0).itemView.performClick();
        MailDetailsActivity mail = follow(MailDetailsActivity.class);
        waitFor("the message", () -> texts(mail.getWindow().getDecorView()).contains("Stock at Sylhet"));
        assertTrue(shows(mail).containsAll(Arrays.asList("From: ", "Jamal Hossain", "Twelve cartons of honey arrived today.")));
        // The read mark appears in the store after the screen loads, so it is polled.
        waitFor("the message to be marked read", () -> "Read".equals(mailRow("3").get("status").getAsString()));

        shadowOf(mail).clickMenuItem(R.id.action_reply);
        ComposeMailActivity reply = follow(ComposeMailActivity.class);
        Spinner receiver = reply.findViewById(R.id.spnr_composeMail_Receiver);
        waitFor("the receivers", () -> receiver.getAdapter() != null);
        // A reply presets the receiver to the message's sender.
        assertEquals("Jamal Hossain", receiver.getSelectedItem());
        ((EditText) reply.findViewById(R.id.et_composeMail_Subject)).setText("Re: Stock at Sylhet");
        ((EditText) reply.findViewById(R.id.et_composeMail_Message)).setText("Keep four cartons for Chattogram.");
        reply.findViewById(R.id.btn_composeMail_Send).performClick();
        waitFor("the reply to be sent", reply::isFinishing);
        assertEquals("Message sent successfully", ShadowToast.getTextOfLatestToast());

        // Index 1 of each row, the time, is skipped because the sending time is not fixed.
        List<String> salmaOutbox = texts(openMessages().findViewById(R.id.rv_outboxList));
        assertEquals(Arrays.asList("To: Jamal Hossain", "Re: Stock at Sylhet", "Unread"),
                Arrays.asList(salmaOutbox.get(0), salmaOutbox.get(2), salmaOutbox.get(3)));
        AppDriver.logInAs("jamal");
        List<String> jamalInbox = texts(openMessages().findViewById(R.id.rv_inboxList));
        assertEquals(Arrays.asList("Salma Akter", "Keep four cartons for Chattogram.", "8801912345671"),
                Arrays.asList(jamalInbox.get(0), jamalInbox.get(2), jamalInbox.get(3)));
    }

    @Test
    public void anOutboxMessageIsForwardedNotRepliedAndSendingNeedsAReceiverASubjectAndText() {
        AppDriver.logInAs("salma");
        RecyclerView outbox = openMessages().findViewById(R.id.rv_outboxList);
        outbox.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen's intent is taken without launching it, so the test can build the
        // screen by hand.
        Intent opened = AppDriver.nextStarted();
        // left before the message arrives: its dialog goes with the screen
        ActivityController<MailDetailsActivity> left = Robolectric.buildActivity(MailDetailsActivity.class, opened).create();
        // A loading dialog is showing while the message is requested.
        Dialog loading = ShadowDialog.getLatestDialog();
        left.destroy();
        // Destroying the screen must close its dialog.
        assertFalse(loading.isShowing());
        MailDetailsActivity mail = AppDriver.show(MailDetailsActivity.class, opened);
        waitFor("the message", () -> texts(mail.getWindow().getDecorView()).contains("Sales sheet"));
        assertTrue(shows(mail).containsAll(Arrays.asList("To: ", "Abdur Rahim")));
        Toolbar toolbar = mail.findViewById(R.id.toolbar_employeeOutbox);
        // For an outbox message only forward is offered.
        assertTrue(toolbar.getMenu().findItem(R.id.action_forward).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.action_reply).isVisible());
        // Reading one's own sent message leaves it unread.
        assertEquals("Unread", mailRow("2").get("status").getAsString());

        shadowOf(mail).clickMenuItem(R.id.action_forward);
        ComposeMailActivity forward = follow(ComposeMailActivity.class);
        Spinner receiver = forward.findViewById(R.id.spnr_composeMail_Receiver);
        waitFor("the receivers", () -> receiver.getAdapter() != null);
        // A forward is prefilled with the original text.
        assertEquals("I will bring it. Faruk joins us too.", ((EditText) forward.findViewById(R.id.et_composeMail_Message)).getText().toString());
        View send = forward.findViewById(R.id.btn_composeMail_Send);
        send.performClick();
        // This refusal is local and is shown at once.
        assertEquals("Please select a receiver.", ShadowToast.getTextOfLatestToast());

        // Choosing the entry at position 1 gets past the receiver check, leaving the empty subject
        // to be refused.
        receiver.setSelection(1);
        send.performClick();
        waitFor("the refusal", () -> "Subject and message are needed".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal keeps the compose screen open, and the store still holds its three seeded
        // mails.
        assertFalse(forward.isFinishing());
        assertEquals(3, BackendServer.store().rows("mails").size());
    }

    /** The logged-in member's messages (report code 20, the dashboard's "Message"), loaded. */
    private static MemberReportLoadActivity openMessages() {
        MemberReportLoadActivity messages = AppDriver.show(MemberReportLoadActivity.class,
                new Intent(app(), MemberReportLoadActivity.class).putExtra("FRGID", "20"));
        RecyclerView outbox = messages.findViewById(R.id.rv_outboxList);
        // Waiting on the outbox means this helper suits only members who have sent a message.
        waitFor("the messages", () -> outbox.getAdapter().getItemCount() > 0);
        return messages;
    }

    private static JsonObject mailRow(String id) {
        return BackendServer.store().find("mails", "message_id", id);
    }
}
