/*
 * Robolectric tests of token registration against a MockWebServer whose address becomes the stored
 * API URL. Each test gets its own server with one canned success answer, and the server is shut
 * down afterward.
 */
package com.selroro.iees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private PreferenceManager preferences;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetPreferences();
        app = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getInstance(app);
        server.start();
        // The trailing slash lets relative endpoint paths resolve beneath /backend/api/, as the
        // path assertions expect.
        preferences.setApiUrl(server.url("/backend/api/").toString());
        server.enqueue(new MockResponse().setBody("{\"status\":true,\"message\":\"Token saved\"}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void startRegistersStoredFirebaseToken() throws Exception {
        preferences.savelogindetails(AppConstant.FIREBASE_TOKEN, "tok-9");
        Robolectric.buildActivity(MainActivity.class).setup();

        // The call is enqueued asynchronously, so this waits up to five seconds; a null result
        // means nothing arrived.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/backend/api/updateDeviceToken", request.getPath());
        // Form fields arrive in saveToken's argument order: device_type, user_type, device_token.
        assertEquals("device_type=android&user_type=user&device_token=tok-9", request.getBody().readUtf8());
    }

    @Test
    public void startWithoutTokenSendsNothing() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();

        // Shows only that no request came within one second, which is enough because MainActivity
        // returns before any call when there is no token.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void mainApiCreaterKeepsStoredUrlAfterLoginDetailsAreCleared() throws Exception {
        // Clearing the login details must leave the API URL in place, or MainAPICreater would no
        // longer reach this server.
        preferences.clearlogindetails();
        // execute runs synchronously on the test thread, so the body can be read straight away.
        Response<AppLogin> response = MainAPICreater.getServerApi(app).saveToken("android", "user", "tok-3").execute();

        assertTrue(response.body().getStatus());
        assertEquals("Token saved", response.body().getMessage());
        assertEquals("/backend/api/updateDeviceToken", server.takeRequest().getPath());
    }
}
