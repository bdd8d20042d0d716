/*
 * Turns each incoming Firebase message into a system notification that opens WebViewActivity.
 * onMessageReceived pulls out the notification body and an optional "url" data field, and
 * sendNotification wraps them in a PendingIntent and posts the notification.
 */
package com.ixrinor.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixrinor.MothersHut.R;
import com.ixrinor.MothersHut.WebViewActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String url = null;
        // url stays null when the data payload has no "url" key, and then no extra is added.
        if(remoteMessage.getData().containsKey("url"))
            url = remoteMessage.getData().get("url");

        // A data-only message has no notification part, so the body is null and the notification
        // shows no text.
        sendNotification(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null, url);

    }


    private void sendNotification(String messageBody, String url) {


        Intent intent = new Intent(this, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (url != null) {
            intent.putExtra("url", url);
        }

        // The fixed request code 0 with FLAG_UPDATE_CURRENT means a newer notification replaces
        // the extras of the earlier pending intent. FLAG_ONE_SHOT lets the intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);

        notificationBuilder.setSmallIcon(R.drawable.ic_motherhut_2);
        notificationBuilder.setContentTitle("Corner Kitchen");
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
