/*
 * Checks PreferenceManager's defaults for missing login details, the round trip of typed saves and
 * reads, and that one clear wipes every type.
 */
package com.selroro.iees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    @Test
    public void loginDetailsHaveDefaultsAndAreClearedTogether() throws Exception {
        // Drops the singleton so it binds to this test's application.
        TestSupport.resetPreferences();
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // Unset values read as null for strings, -1 for ints and false for booleans.
        assertNull(preferences.getToken());
        assertEquals(-1, preferences.getloginIntdetails(AppConstant.COUNTRY_ID));
        assertFalse(preferences.getloginBoolDetails(AppConstant.IS_SUBSCRIBED));

        // savelogindetails is overloaded by value type, and each value is read back with the
        // getter of the same type.
        preferences.savelogindetails(AppConstant.TOKEN, "auth-1");
        preferences.savelogindetails(AppConstant.COUNTRY_ID, 7);
        preferences.savelogindetails(AppConstant.IS_SUBSCRIBED, true);
        // getToken reads the value stored under AppConstant.TOKEN.
        assertEquals("auth-1", preferences.getToken());
        assertEquals(7, preferences.getloginIntdetails(AppConstant.COUNTRY_ID));
        assertTrue(preferences.getloginBoolDetails(AppConstant.IS_SUBSCRIBED));

        preferences.clearlogindetails();
        assertNull(preferences.getlogindetails(AppConstant.TOKEN));
        assertEquals(-1, preferences.getloginIntdetails(AppConstant.COUNTRY_ID));
        assertFalse(preferences.getloginBoolDetails(AppConstant.IS_SUBSCRIBED));
    }
}
