/*
 * Robolectric tests for the profile screen, opened the way the app opens it, and for the PMI edit
 * screen. They check the formatted PMI and host key, refreshes that happen only while the screen
 * is resumed, the PMI button's visibility by login type, the use-PMI toggle, and the paid-user
 * check before the PMI can be changed. PTApp is a singleton that outlives each test, so setUp
 * resets the state the screen reads.
 */
package com.belrozo.videobox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class RCMyProfileFragmentTest {

    /**
     * JUnit makes a new test object per test, but both fields point at the same process-wide
     * objects every time.
     */
    private final PTApp app = PTApp.getInstance();
    private final MeetingHelper meetingHelper = app.getMeetingHelper();
    private ActivityController<SimpleActivity> controller;
    private SimpleActivity activity;

    /**
     * 12345678901 has 11 digits and is expected to show as 123-4567-8901; the 10-digit numbers set
     * later are expected to show as 123-456-7890.
     */
    @Before
    public void setUp() {
        app.setPTLoginType(0);
        app.setPaidUser(false);
        app.setCurrentUserProfile(new PTUserProfile("246810"));
        setPmi(12345678901L);
    }

    /**
     * Goes through setPmiMeetingItem, which fires a listing result to every meeting listener. The
     * tests use it both to change the number and to make a resumed profile screen redraw.
     */
    private static void setPmi(long number) {
        PTApp.getInstance().getMeetingHelper().setPmiMeetingItem(
                MeetingInfoProtos.MeetingInfoProto.newBuilder().setMeetingNumber(number).build());
    }

    /** Opens the screen as the app does: from a fragment, in SimpleActivity. */
    private static ActivityController<SimpleActivity> open(boolean profile) {
        ZMActivity host = Robolectric.buildActivity(ZMActivity.class).setup().get();
        Fragment from = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(from, "from").commit();
        host.getSupportFragmentManager().executePendingTransactions();
        if (profile) {
            RCMyProfileFragment.showAsActivity(from);
        } else {
            SimpleActivity.show(from, PMIModifyIDFragment.class.getName(), null, 0, false);
        }
        return Robolectric.buildActivity(SimpleActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    private void openProfile() {
        controller = open(true);
        activity = controller.get();
        // Confirms that SimpleActivity built and added the fragment named in the intent.
        assertNotNull(RCMyProfileFragment.findMyProfileFragment(activity.getSupportFragmentManager()));
    }

    private String pmiText() {
        return ((TextView) activity.findViewById(R.id.txtSettingPMI)).getText().toString();
    }

    private int pmiButtonVisibility() {
        return activity.findViewById(R.id.btnSettingPMI).getVisibility();
    }

    @Test
    public void showsFormattedPmiAndHostKeyAndRefreshesOnlyWhileResumed() {
        openProfile();
        assertEquals("123-4567-8901", pmiText());
        assertEquals("246810", ((TextView) activity.findViewById(R.id.txtUserHostKey)).getText().toString());

        setPmi(1234567890L);
        // The screen is resumed, so the listing result redraws the text at once.
        assertEquals("123-456-7890", pmiText());

        controller.pause();
        setPmi(9876543210L);
        // After pause, the number 9876543210 is not shown, so the screen listens only while it is
        // resumed.
        assertEquals("123-456-7890", pmiText());
    }

    @Test
    public void pmiButtonFollowsLoginType() {
        app.setPTLoginType(100);
        app.setSavedZoomAccount(PTAppProtos.ZoomAccount.getDefaultInstance());
        openProfile();
        // Login type 100 with a saved account shows the button.
        assertEquals(View.VISIBLE, pmiButtonVisibility());

        app.setSavedZoomAccount(null);
        setPmi(1234567890L);
        // Removing the saved account hides it at the next refresh, which setPmi triggers.
        assertEquals(View.GONE, pmiButtonVisibility());

        app.setPTLoginType(2);
        setPmi(1234567890L);
        // Login type 2 shows the button without a saved account.
        assertEquals(View.VISIBLE, pmiButtonVisibility());
    }

    @Test
    public void usePmiClickSavesAndShowsInverse() {
        meetingHelper.setAlwaysUsePMI(false);
        openProfile();
        CheckedTextView chk = activity.findViewById(R.id.chkSettingUsePMI);
        chk.performClick();
        // One click flips false to true, both in MeetingHelper and on the check mark.
        assertTrue(meetingHelper.alwaysUsePMI());
        assertTrue(chk.isChecked());
    }

    @Test
    public void pmiClickAsksUnpaidUserAndLetsPaidUserChangePmi() {
        openProfile();
        activity.findViewById(R.id.btnSettingPMI).performClick();
        assertEquals(activity.getString(R.string.zm_msg_only_paid_user_can_modify_pmi),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // An unpaid user gets only the alert titled with the paid-user message; no edit screen is
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        app.setPaidUser(true);
        activity.findViewById(R.id.btnSettingPMI).performClick();
        Intent modify = shadowOf(activity).getNextStartedActivity();
        assertEquals(PMIModifyIDFragment.class.getName(), modify.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS));

        // Builds a fresh edit screen through open(false). The intent captured above is only
        // checked for the fragment class.
        SimpleActivity modifyActivity = open(false).get();
        EditText edt = modifyActivity.findViewById(R.id.edtPMI);
        // Prefilled from setUp's PMI.
        assertEquals("12345678901", edt.getText().toString());
        edt.setText("");
        modifyActivity.findViewById(R.id.btnSave).performClick();
        // An empty entry keeps the edit screen open and leaves the PMI as it was.
        assertFalse(modifyActivity.isFinishing());
        edt.setText("5551234567");
        modifyActivity.findViewById(R.id.btnSave).performClick();
        assertEquals(5551234567L, meetingHelper.getPmiMeetingItem().getMeetingNumber());
        assertTrue(modifyActivity.isFinishing());
        // The profile screen, still resumed under Robolectric, receives the listing result and
        // redraws with the new number.
        assertEquals("555-123-4567", pmiText());
    }

    @Test
    public void backFinishes() {
        openProfile();
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
