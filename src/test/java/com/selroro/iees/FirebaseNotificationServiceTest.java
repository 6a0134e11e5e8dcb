/*
 * Robolectric tests that push Firebase intents into the messaging service, then check what the
 * shadow NotificationManager recorded and what PreferenceManager stored. Each test starts from a
 * fresh preferences singleton and a newly created service, so notifications and channels from one
 * test never carry into the next.
 */
package com.selroro.iees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {
    private FirebaseNotificationService service;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        // Must run before the service is built, or PreferenceManager could still hold an earlier
        // test's application.
        TestSupport.resetPreferences();
        service = Robolectric.setupService(FirebaseNotificationService.class);
        manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushMessagePostsNotificationThatOpensMainActivity() {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("title", "Hello");
        intent.putExtra("description", "World");
        // handleIntent is the Firebase service's entry point for delivered intents, so this runs
        // the same path as a real push, with the extras as the message's data.
        service.handleIntent(intent);

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("World", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The description is expected twice, as the collapsed text and again as the expanded big
        // text.
        assertEquals("World", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.notification_logo, notification.getSmallIcon().getResId());
        assertEquals(service.getColor(R.color.colorAccent), notification.color);

        // Android 12 and later require an immutable PendingIntent, so a mutable one fails here.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isNotification", false));
        // A message without an action_type still carries the extra, as an empty string rather than
        // leaving it out.
        assertEquals("", opened.getStringExtra("action_type"));
    }

    @Test
    public void allMessagesShareOneChannel() {
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE"));
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE"));

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        // The service reuses one channel id, so however often the channel is registered the
        // manager holds just one.
        assertEquals(posted.get(0).getChannelId(), posted.get(1).getChannelId());
        assertEquals(1, manager.getNotificationChannels().size());
    }

    @Test
    public void messageWithoutDataStillPostsNotification() {
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE"));

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // With no data at all a notification is still posted, only without a title.
        assertNull(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void newTokenIsStoredAndClearedWithLoginDetails() {
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        intent.putExtra("token", "tok-1");
        service.handleIntent(intent);

        PreferenceManager preferences = PreferenceManager.getInstance(service);
        assertEquals("tok-1", preferences.getlogindetails(AppConstant.FIREBASE_TOKEN));
        // The Firebase token is kept with the login details, so clearing them drops it too, and
        // MainActivity then sends nothing at start.
        preferences.clearlogindetails();
        assertNull(preferences.getlogindetails(AppConstant.FIREBASE_TOKEN));
    }
}
