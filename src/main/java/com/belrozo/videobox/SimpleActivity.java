/*
 * Starts a screen that hosts a single fragment. show puts the fragment's class name and arguments
 * into an intent and starts this activity for a result from the calling fragment. onCreate then
 * builds that fragment from the intent and adds it over the whole content view, tagged with its
 * class name.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Activity that holds one fragment, named by class in its intent, in its content view.
 */
public class SimpleActivity extends ZMActivity {

    public static final String ARG_FRAGMENT_CLASS = "fragmentClass";
    public static final String ARG_FRAGMENT_ARGS = "fragmentArgs";

    public static void show(Fragment from, String fragmentClass, Bundle args, int requestCode,
            int animIn, int animOut) {
        show(from, fragmentClass, args, requestCode, false);
    }

    public static void show(Fragment from, String fragmentClass, Bundle args, int requestCode,
            boolean noAnim) {
        Intent intent = new Intent(from.getActivity(), SimpleActivity.class);
        intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(ARG_FRAGMENT_ARGS, args);
        // The result comes back to from's onActivityResult with requestCode, so the caller must be
        // attached to an activity.
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            String fragmentClass = getIntent().getStringExtra(ARG_FRAGMENT_CLASS);
            Fragment fragment = Fragment.instantiate(this, fragmentClass,
                    getIntent().getBundleExtra(ARG_FRAGMENT_ARGS));
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, fragmentClass).commit();
        }
    }
}
