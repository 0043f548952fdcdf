/*
 * Runs MyFirebaseMessagingService on hand-made message intents, then reads back the single
 * notification it posted through Robolectric's NotificationManager shadow and checks its title,
 * text and tap target. Together the message tests fix the rule: a link opens only when a message
 * has both a notification part and data. Otherwise the title is the app's name and the tap opens
 * HomeActivity. The last test starts MyFirebaseInstanceIDService and checks its log lines in
 * order.
 */
package com.eltefen.mobolearner.englishdictionary.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.eltefen.mobolearner.englishdictionary.activity.home.HomeActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The two Firebase services, started as the push service would start them.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmServicesTest {

    /**
     * The service is created before startCommand, as Android would do it. Asserting exactly one
     * notification means each test must post one and only one.
     */
    private static Notification receive(Intent message) {
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    @Test
    public void messageWithDataAndTitleOpensItsLink() {
        // The gcm.notification.title and gcm.notification.body extras carry a message's
        // notification part in the delivered intent; link is an ordinary data entry.
        Notification notification = receive(new Intent()
                .putExtra("gcm.notification.title", "Word of the day")
                .putExtra("gcm.notification.body", "serendipity")
                .putExtra("link", "https://example.org/serendipity"));
        assertEquals("Word of the day", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("serendipity", notification.extras.getString(Notification.EXTRA_TEXT));
        // The shadow returns the Intent the PendingIntent was built from, so the target is checked
        // without firing it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/serendipity", opened.getDataString());
    }

    @Test
    public void messageWithoutDataGetsTheAppTitleAndOpensHome() {
        Notification notification = receive(new Intent()
                .putExtra("gcm.notification.title", "Ignored without data")
                .putExtra("gcm.notification.body", "New words are in"));
        // The title sent is dropped when the message has no data, though the body is still shown.
        assertEquals("English Dictionary", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New words are in", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void messageWithDataAloneGetsTheAppTitleAndOpensHome() {
        Notification notification = receive(new Intent().putExtra("link", "https://example.org/new"));
        assertEquals("English Dictionary", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshLogsTheTokenAndSendsIt() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        // This is the same token the service saw, since the FirebaseInstanceId under stubs makes
        // it once and keeps it.
        String token = FirebaseInstanceId.getInstance().getToken();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseInstanceIDService");
        // The indexes are fixed, so any earlier log under this tag would shift them: first the
        // prefixed token, then the label, then the bare token.
        assertEquals("Refreshed token: " + token, logs.get(0).msg);
        assertEquals("sendRegistrationToServer", logs.get(1).msg);
        assertEquals(token, logs.get(2).msg);
    }
}
