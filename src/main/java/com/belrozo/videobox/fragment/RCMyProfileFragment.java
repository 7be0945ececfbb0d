/*
 * Profile screen, opened full screen through SimpleActivity, that shows the user's PMI number and
 * host key and a checkbox backed by MeetingHelper's always-use-PMI setting. onCreateView binds the
 * widgets and sets the checkbox from MeetingHelper. onResume registers a meeting-manager listener,
 * so each onListMeetingResult reformats the PMI, and then refreshes the PMI and host key at once.
 * onPause removes that same listener, so the two calls must stay paired. Tapping the PMI row opens
 * PMIModifyIDFragment for paid users and an alert for others, and the row is shown only for some
 * login types.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PTUserProfile;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ResourcesUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class RCMyProfileFragment extends ZMDialogFragment implements OnClickListener {
    
    private final static String TAG = RCMyProfileFragment.class.getSimpleName();
    
    private Button mBtnBack;
    private CheckedTextView mChkUsePMI;
    private View mBtnPMI;
    private TextView mTxtPMI;
    private TextView mTxtHostKey;
    /**
     * Created lazily on the first onResume and reused afterwards, so the object removed in onPause
     * is the same one that was added.
     */
    private PTUI.IMeetingMgrListener mMeetingMgrListener = null;

    public static void showAsActivity(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Bundle args = new Bundle();
        SimpleActivity.show(fragment, RCMyProfileFragment.class.getName(), args, 0, 0, 0);
    }
    
    public static RCMyProfileFragment findMyProfileFragment(FragmentManager fm) {
        // Looks the fragment up by its class-name tag and returns null when fm holds no fragment
        // with that tag.
        return (RCMyProfileFragment)fm.findFragmentByTag(RCMyProfileFragment.class.getName());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zm_rc_my_profile, null);
        mBtnBack = v.findViewById(R.id.btnBack);
        mTxtHostKey = v.findViewById(R.id.txtUserHostKey);
        
        mChkUsePMI = v.findViewById(R.id.chkSettingUsePMI);
        mBtnPMI = v.findViewById(R.id.btnSettingPMI);
        mTxtPMI = v.findViewById(R.id.txtSettingPMI);
        
        
        mBtnBack.setOnClickListener(this);
        // These views are null-checked so a layout without them still works. btnBack is not
        // checked, so the layout must contain it.
        if (mChkUsePMI != null) {
            mChkUsePMI.setOnClickListener(this);
            mChkUsePMI.setChecked(getEnableUsePMI());
        }
        if (mBtnPMI != null) {
            mBtnPMI.setOnClickListener(this);
        }
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so PMI updates stop arriving while the screen is
        // paused.
        PTUI.getInstance().removeMeetingMgrListener(mMeetingMgrListener);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        if (mMeetingMgrListener == null) {
            mMeetingMgrListener = new PTUI.SimpleMeetingMgrListener() {
                
                @Override
                public void onListMeetingResult(int ret) {
                    updatePMI();
                }
            };
        }
        PTUI.getInstance().addMeetingMgrListener(mMeetingMgrListener);
        // Refreshes right away instead of waiting for the next list result.
        updatePMI();
        updateHostKey();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            onClickBtnBack();
        } else if (id == R.id.chkSettingUsePMI) {
            onClickChkUsePMI();
        } else if (id == R.id.btnSettingPMI) {
            onClickBtnPMI();
        }
    }

    private void onClickBtnBack() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
    
    private void onClickChkUsePMI() {
        // The click handler flips the current check state and saves it, e.g. unchecked saves true.
        // saveEnableUsePMI then re-reads the stored value, so the checkbox shows what
        // MeetingHelper actually kept.
        saveEnableUsePMI(!mChkUsePMI.isChecked());
    }
    
    private void onClickBtnPMI() {
        // PMI text is empty when there is no MeetingHelper or no PMI item, and then the row does
        // nothing. If mTxtPMI is null this check is skipped.
        if (mTxtPMI != null && mTxtPMI.getText().length() == 0) {
            return;
        }
        if (!PTApp.getInstance().isPaidUser()) {
            showMessageOnlyPaidUserCanModifyId();
        } else {
            SimpleActivity.show(this, PMIModifyIDFragment.class.getName(), null, 0, false);
        }
    }
    
    private void updatePMI() {
        // Both views are required because the method writes the number and also sets the row's
        // visibility.
        if (mTxtPMI == null || mBtnPMI == null) {
            return;
        }
        MeetingHelper meHelper = PTApp.getInstance().getMeetingHelper();
        if (meHelper == null) {
            mTxtPMI.setText("");
            return;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = meHelper.getPmiMeetingItem();
        if (meetingItem == null) {
            mTxtPMI.setText("");
        } else {
            long lMeetingNo = meetingItem.getMeetingNumber();
            String sMeetingNo = String.valueOf(lMeetingNo);
            int iFormat = 0;
            // IDs longer than ten digits, such as the 11-digit 12345678901, use the format type
            // from resources, falling back to 0. Shorter IDs always use format 0.
            if (sMeetingNo.length() > 10) {
                iFormat = ResourcesUtil.getInteger(getActivity(), R.integer.zm_config_long_meeting_id_format_type,
                        iFormat);
            }
            mTxtPMI.setText(StringUtil.formatConfNumber(lMeetingNo,
                    iFormat));
            // Visibility is set only when a PMI item exists. Otherwise the button keeps whatever
            // visibility it had before.
            int loginType = getLoginType();
            // only these login types may modify the personal meeting ID
            switch (loginType) {
            case 0:
            case 2:
            case 98:
            case 100:
            case 101:
                mBtnPMI.setVisibility(View.VISIBLE);
                break;
            default:
                mBtnPMI.setVisibility(View.GONE);
                break;
            }

        }
    }

    /**
     * Example: type 100 with no saved account becomes 102, which falls to the default branch in
     * updatePMI and hides the PMI button.
     */
    private int getLoginType() {
        int loginType = PTApp.getInstance().getPTLoginType();
        
        // a login of type 100 without a saved account is reported as type 102
        if (loginType == 100) {
            PTAppProtos.ZoomAccount account = PTApp.getInstance().getSavedZoomAccount();
            if (account == null) {
                loginType = 102;
            }
        }
        
        return loginType;
    }

    private void updateHostKey() {
        PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
        // If no profile is available, the host key text is left unchanged.
        if (userProfile != null && mTxtHostKey != null) {
            mTxtHostKey.setText(userProfile.getUserHostKey());
        }
    }
    
    /**
     * Reports false when no MeetingHelper is available.
     */
    private boolean getEnableUsePMI() {
        MeetingHelper meHelper = PTApp.getInstance().getMeetingHelper();
        if (meHelper != null) {
            return meHelper.alwaysUsePMI();
        }
        return false;
    }
    
    private void saveEnableUsePMI(boolean bOn) {
        MeetingHelper meHelper = PTApp.getInstance().getMeetingHelper();
        if (meHelper != null) {
            meHelper.setAlwaysUsePMI(bOn);
        }
        // If there is no MeetingHelper, nothing is saved and the checkbox is reset to false.
        mChkUsePMI.setChecked(getEnableUsePMI());
    }

    private void showMessageOnlyPaidUserCanModifyId() {
        ZMActivity activity = (ZMActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Title-only alert with a single OK button whose listener does nothing.
        ZMAlertDialog dlg = new ZMAlertDialog.Builder(activity)
                .setTitle(R.string.zm_msg_only_paid_user_can_modify_pmi)
                .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        dlg.show();
    }
}
