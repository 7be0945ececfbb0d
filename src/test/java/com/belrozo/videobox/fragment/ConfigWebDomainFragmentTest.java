/*
 * Robolectric tests for ConfigWebDomainFragment shown as a dialog. The field is prefilled with the
 * domain stored in PTApp, with the cursor at the end. Continue stores the trimmed entry, even when
 * it is empty, opens LoginActivity with the default vendor, and dismisses the dialog.
 */
package com.belrozo.videobox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.util.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class ConfigWebDomainFragmentTest {

    private ZMActivity activity;

    /**
     * The domain is stored before the fragment is shown so that it can read it. Idling the main
     * looper runs the pending fragment transaction, after which the latest shown dialog is the
     * fragment's.
     */
    private Dialog show(String storedDomain) {
        PTApp.getInstance().configWebDomain4OnPrem(storedDomain);
        activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        ConfigWebDomainFragment.showAsDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idles again so that posted work, such as starting login and dismissing the dialog, has run.
     * -1 is the default because the expected vendor is 0, so a missing extra fails the check.
     */
    private void assertLoginOpenedAndClosed(Dialog dlg) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LoginUtil.getDefaultVendor(), login.getIntExtra(LoginUtil.EXTRA_VENDOR, -1));
        assertFalse(dlg.isShowing());
    }

    @Test
    public void prefillsStoredDomainAndContinueStoresTrimmedEntry() {
        Dialog dlg = show("old.example.org");
        EditText edt = dlg.findViewById(R.id.edtWebDomain);
        assertEquals("old.example.org", edt.getText().toString());
        // The cursor sits after the last character, at index 15.
        assertEquals("old.example.org".length(), edt.getSelectionStart());

        edt.setText("  meet.example.org ");
        dlg.findViewById(R.id.btnContinue).performClick();
        assertEquals("meet.example.org", PTApp.getInstance().getZoomDomain());
        assertLoginOpenedAndClosed(dlg);
    }

    @Test
    public void emptyEntryIsStoredAndStillOpensLogin() {
        // A null stored domain gives an empty field, and Continue then stores "" rather than null.
        Dialog dlg = show(null);
        dlg.findViewById(R.id.btnContinue).performClick();
        assertEquals("", PTApp.getInstance().getZoomDomain());
        assertLoginOpenedAndClosed(dlg);
    }
}
