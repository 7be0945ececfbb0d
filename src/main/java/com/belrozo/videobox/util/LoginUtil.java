/*
 * Opens LoginActivity with the chosen vendor stored under EXTRA_VENDOR. With clearTop set, if the
 * task already holds a LoginActivity, every activity above it is closed instead of a new screen
 * being stacked on top.
 */
package com.belrozo.videobox.util;

import android.app.Activity;
import android.content.Intent;

import com.belrozo.videobox.LoginActivity;

public class LoginUtil {

    public static final String EXTRA_VENDOR = "vendor";

    public static int getDefaultVendor() {
        return 0;
    }

    public static void showLoginUI(Activity activity, boolean clearTop, int vendor) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra(EXTRA_VENDOR, vendor);
        activity.startActivity(intent);
    }
}
