/*
 * Shows a dialog where the user types a web domain for an on-premises server, prefilled with the
 * domain PTApp already holds. showAsDialog creates and shows the fragment. onCreateDialog wraps
 * the view built by createContent in a ZMAlertDialog. Pressing Continue hands the trimmed text to
 * PTApp, opens the login screen and closes the dialog. dismiss closes the dialog when the fragment
 * is shown as one, and otherwise finishes the host activity.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.util.LoginUtil;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class ConfigWebDomainFragment extends ZMDialogFragment implements
        OnClickListener {

    private EditText mEdtWebDomain;
    private Button mBtnContinue;

    public static void showAsDialog(FragmentManager fm) {
        ConfigWebDomainFragment dlg = new ConfigWebDomainFragment();
        Bundle args = new Bundle();
        dlg.setArguments(args);
        // The fragment is tagged with its class name, so fm.findFragmentByTag with that name can
        // find the shown instance.
        dlg.show(fm, ConfigWebDomainFragment.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZMAlertDialog dlg = new ZMAlertDialog.Builder(getActivity())
                .setCancelable(true).setView(createContent(savedInstanceState))
                .setTheme(R.style.ZMDialog_Material_Transparent).create();
        // Clearing these window flags lets the edit field take focus and receive input method
        // input, and SOFT_INPUT_STATE_VISIBLE then asks for the keyboard to open as the dialog
        // appears.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dlg;
    }

    /**
     * Returns null when no activity is attached, and then neither view field is assigned.
     */
    private View createContent(Bundle savedInstanceState) {
        View view = null;
        if (getActivity() != null) {
            // The themed wrapper makes the inflated widgets use the Material dialog style, while
            // the dialog window itself uses the transparent variant.
            Context ctx = new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material);
            view = View.inflate(ctx, R.layout.zm_config_web_domain, null);

            mEdtWebDomain = view.findViewById(R.id.edtWebDomain);
            mBtnContinue = view.findViewById(R.id.btnContinue);
            String defaultDomain = PTApp.getInstance().getZoomDomain();
            if (!StringUtil.isEmptyOrNull(defaultDomain)) {
                mEdtWebDomain.setText(defaultDomain);
                // Puts the cursor after the prefilled text, so typing appends. A 15-character
                // domain, for example, puts the caret at index 15.
                mEdtWebDomain.setSelection(defaultDomain.length());
            }
            mBtnContinue.setOnClickListener(this);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnContinue) {
            onBtnContinueClick();
        }
    }

    private void onBtnContinueClick() {
        // Surrounding whitespace is removed. An empty field yields an empty string, which is
        // passed on as is.
        String webDomain = mEdtWebDomain.getText().toString().trim();
        PTApp.getInstance().configWebDomain4OnPrem(webDomain);
        // Opens the login screen with the default vendor before this dialog is closed.
        LoginUtil.showLoginUI(getActivity(), false, LoginUtil.getDefaultVendor());
        dismiss();
    }
    
    @Override
    public void dismiss() {
        // A fragment shown through showAsDialog has getShowsDialog true and closes normally.
        // Hosted as a plain fragment, it finishes the activity instead, and does nothing if no
        // activity is attached.
        ZMActivity activity = (ZMActivity)getActivity();
        if (getShowsDialog()) {
            super.dismiss();
        } else if (activity != null) {
            activity.finish();
        }
    }
    
}
