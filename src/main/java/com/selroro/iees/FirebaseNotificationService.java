/*
 * Handles Firebase Cloud Messaging events. A refreshed token is stored in the login preferences,
 * and every incoming message becomes a system notification that opens MainActivity when tapped.
 * The notification title and text come from the payload's title and description entries, and a
 * missing entry gives null text. numMessages and mNotificationManager are static, so the running
 * count shown on the notification lasts as long as the process does.
 */
package com.selroro.iees;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class FirebaseNotificationService extends FirebaseMessagingService implements ViewModelStoreOwner {
    public static final String TAG = "FirebaseNotificationService";
    private static NotificationManager mNotificationManager;
    /**
     * This counts the messages turned into notifications since the process started. Nothing in
     * this class resets it, and each notification shows it through setNumber.
     */
    private static int numMessages = 0;

    private AudioManager mAudioManager;

    @Override
    public ViewModelStore getViewModelStore() {
        return null;
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        PreferenceManager.getInstance(getApplicationContext()).
                savelogindetails(AppConstant.FIREBASE_TOKEN, token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // This check only gates logging. The notification below is still built when the data map
        // is empty, and then its title and text are null.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        createNotification(getApplicationContext(), MainActivity.class, remoteMessage.getData());
    }

    /**
     * activityClass only feeds the parent back stack. The intent that a tap delivers always
     * targets MainActivity, whatever class is passed.
     */
    private void createNotification(Context context, Class<?> activityClass, Map<String, String> data) {
        String title = data.get("title");
        String message = data.get("description");
        Intent intent = new Intent(context, MainActivity.class);
        // These extras let MainActivity tell that it was opened from a notification. action_type
        // is always an empty string here.
        intent.putExtra("action_type", "");
        intent.putExtra("isNotification", true);
        numMessages++;
        // The context here belongs to a service, not an activity, which is why the activity must
        // start in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // addParentStack adds the parents that the manifest declares for activityClass. Back from
        // the opened screen then goes to those parents rather than leaving the app.
        stackBuilder.addParentStack(activityClass);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent
        // whose extras are replaced by the latest. Android 12 and newer require a mutability flag.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String applicationName = getApplicationContext().getString(R.string.app_name);
        // nextInt(8999) returns 0 to 8998, so ids fall between 1000 and 9998. Different ids let
        // several notifications show at once. If two messages draw the same id, the later one
        // replaces the earlier.
        Random random = new Random();
        // Random four-digit notification id
        int notificationId = random.nextInt(8999) + 1000;


        NotificationCompat.Builder builder;
        // The first branch uses NotificationChannel, which exists only from API 26, so it must run
        // only on Android 8 or newer. The else branch builds without a channel.
        if (GeneralUtilities.isAndroid8()) {
            // One channel, named after the app, for every message. Creating it again changes
            // nothing, so the user's settings for it apply to later messages.
            String notificationChannelId = "CH";
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, applicationName, NotificationManager.IMPORTANCE_HIGH);
            // The channel is created only when the system service was found. The builder below
            // uses the channel id either way.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            // BigTextStyle lets the whole description show when the notification is expanded.
            // setNumber shows numMessages, for example 3 for the third message since the process
            // started. Auto-cancel removes the notification once it is tapped.
            builder = new NotificationCompat.Builder(context, notificationChannelId)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setColor(getApplicationContext().getResources().getColor(R.color.colorAccent))
                    .setNumber(numMessages)
                    .setSmallIcon(R.drawable.notification_logo)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
        } else {
            // These settings are the same as above. On these older versions the builder's
            // priority, not a channel's importance, decides how prominently the notification
            // appears.
            builder =
                    new NotificationCompat.Builder(context)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setColor(getApplicationContext().getResources().getColor(R.color.colorAccent))
                            .setNumber(numMessages)
                            .setSmallIcon(R.drawable.notification_logo)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true);

        }
        mNotificationManager.notify(notificationId, builder.build());
    }


}
