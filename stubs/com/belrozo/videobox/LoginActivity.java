/*
 * Stand-in for the app's login screen. The sign-in service behind it is not part of this code, so
 * this screen only stands where LoginUtil.showLoginUI sends the user, with the vendor in its intent.
 */
package com.belrozo.videobox;

import us.zoom.androidlib.app.ZMActivity;

public class LoginActivity extends ZMActivity {
}
