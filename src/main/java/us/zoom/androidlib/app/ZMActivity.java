package us.zoom.androidlib.app;

import android.support.v4.app.FragmentActivity;

/**
 * Base activity of the app's screens.
 */
public class ZMActivity extends FragmentActivity {
}
