/*
 * Clears PreferenceManager's static instance by reflection, so the next getInstance builds one for
 * the current application.
 */
package com.selroro.iees;

import java.lang.reflect.Field;

/**
 * PreferenceManager keeps the first context for the process lifetime; Robolectric gives each test
 * a new application, so tests drop the singleton first.
 */
final class TestSupport {
    static void resetPreferences() throws Exception {
        // Must match PreferenceManager's field name exactly, or this throws NoSuchFieldException.
        Field instance = PreferenceManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
