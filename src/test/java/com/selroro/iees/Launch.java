/*
 * Runs the app's startup path against a live backend URL and prints what happens. The token is
 * stored first, then MainActivity starts and sends it, then a push message is delivered and every
 * posted notification is tapped. The order matters, because MainActivity sends only a token that
 * is already stored.
 */
package com.selroro.iees;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app on Robolectric, doing the hosts' part: Android launches MainActivity and
 * Firebase hands FirebaseNotificationService a new token and a push message. Not a test (surefire
 * runs it only when asked): mvn test -Dtest=Launch -Dapi.url=... -Dtoken=... -Dtitle=...
 * -Ddescription=... -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getInstance(app).setApiUrl(System.getProperty("api.url", "http://127.0.0.1:8080/backend/api/"));
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);

        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        newToken.putExtra("token", System.getProperty("token", "launch-token"));
        service.handleIntent(newToken);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits at most about ten seconds, 100 rounds of 100 ms, for MainActivity's result log,
        // because its call is asynchronous.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag(MainActivity.TAG).isEmpty(); i++) {
            Thread.sleep(100);
        }

        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("title", System.getProperty("title", "Hello"));
        push.putExtra("description", System.getProperty("description", "A push message"));
        service.handleIntent(push);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            System.out.println("Notification on " + notification.getChannelId() + ": "
                    + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            // Fires the notification's content intent; the shadow application records the activity
            // this starts, which is read back next.
            notification.contentIntent.send();
            System.out.println("Tapped, started: " + shadowOf(app).getNextStartedActivity().toUri(0));
        }
    }
}
