package us.zoom.androidlib.app;

import android.support.v4.app.DialogFragment;

/**
 * Base fragment of the app's screens, shown as a dialog or embedded in an activity.
 */
public class ZMDialogFragment extends DialogFragment {
}
