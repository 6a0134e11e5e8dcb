package com.selroro.iees;

import android.app.Activity;

/**
 * The launcher, also opened by notifications.
 */
public class MainActivity extends Activity {
}
