/*
 * Turns each incoming Firebase cloud message into a system notification. onMessageReceived reads
 * the optional notification part and the data map, packs a title, body and optional link into a
 * PushNotification, and hands it to sendNotification. That method picks the tap target and small
 * icon from whether a link exists, then posts the notification under a fixed ID. The
 * pushNotification field is overwritten on every message and only carries the value between the
 * two calls.
 */
package com.eltefen.mobolearner.englishdictionary.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.biotuandroidAplica.biologytu.R;
import com.eltefen.mobolearner.englishdictionary.activity.home.HomeActivity;
import com.eltefen.mobolearner.englishdictionary.model.PushNotification;
import com.eltefen.mobolearner.englishdictionary.utils.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG =  MyFirebaseMessagingService.class.getSimpleName();
    private PushNotification pushNotification;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppUtils.log(TAG, "onMessageReceived");
        AppUtils.log(TAG, "getData: " + remoteMessage.getData());
        // A message that carries only data has no notification part, so no body and no title.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String body = notification != null ? notification.getBody() : null;
        String title = notification != null ? notification.getTitle() : null;
        AppUtils.log(TAG, "getBody: " + body);
        AppUtils.log(TAG, "getTitle: " + title);

        // The sender's title is used only when the data map is non-empty and a title exists; a
        // data-only message has a null title, so it takes the else branch and shows the fixed
        // title with a null body.
        if(!remoteMessage.getData().isEmpty() && title != null){
            // A missing link key yields null, so a message with title Sale and data {id=1} still
            // opens HomeActivity rather than a view of a URI.
            String link = remoteMessage.getData().get("link");
            pushNotification = new PushNotification(title, body, link);
        } else {
            // The two-argument constructor leaves link null, which sendNotification treats as open
            // HomeActivity with the launcher icon.
            pushNotification = new PushNotification("English Dictionary", body);
        }
        sendNotification(pushNotification);
    }

    private void sendNotification(PushNotification pushNotification) {
        AppUtils.log(TAG, "sendNotification");
        Intent intent;
        // A link makes the tap an ACTION_VIEW on the parsed URI, so whichever app handles that URI
        // opens; without one the tap opens HomeActivity.
        if(pushNotification.getLink() != null){
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(pushNotification.getLink()));
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance of the target in
        // the task instead of stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the PendingIntent fire only once, which matches setAutoCancel
        // removing the notification after the tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        // The icon follows the same link test as the intent, so a notification that opens a URI
        // shows ic_store and one that opens HomeActivity shows ic_launcher.
        if(pushNotification.getLink() != null){
            notificationBuilder.setSmallIcon(R.mipmap.ic_store);
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }
        notificationBuilder.setContentTitle(pushNotification.getTitle())
                .setContentText(pushNotification.getBody())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Because the ID is always 0, each new message replaces the previous notification instead
        // of adding another one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
