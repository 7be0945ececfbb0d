/*
 * Edits the personal meeting number held by the shared MeetingHelper. onCreateView fills the field
 * with the current number, if there is one. Save builds a new meeting item from the entry, stores
 * it and finishes the host activity.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.videomeetings.R;

/**
 * Screen on which a paid user changes the personal meeting ID. Save sets the PMI item to the
 * entered number and closes; an empty entry changes nothing.
 */
public class PMIModifyIDFragment extends ZMDialogFragment implements OnClickListener {

    private EditText mEdtPMI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zm_pmi_modify_id, null);
        mEdtPMI = v.findViewById(R.id.edtPMI);
        v.findViewById(R.id.btnSave).setOnClickListener(this);
        // With no PMI item yet, the field starts empty.
        MeetingInfoProtos.MeetingInfoProto item = PTApp.getInstance().getMeetingHelper().getPmiMeetingItem();
        if (item != null) {
            mEdtPMI.setText(String.valueOf(item.getMeetingNumber()));
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        String pmi = mEdtPMI.getText().toString();
        if (StringUtil.isEmptyOrNull(pmi)) {
            return;
        }
        MeetingHelper meHelper = PTApp.getInstance().getMeetingHelper();
        // The stored item carries only the number, so "5551234567" becomes 5551234567.
        // setPmiMeetingItem notifies the meeting listeners, so an open profile screen shows the
        // new number before this one closes.
        meHelper.setPmiMeetingItem(MeetingInfoProtos.MeetingInfoProto.newBuilder()
                .setMeetingNumber(Long.parseLong(pmi)).build());
        // Closes the host activity, which for SimpleActivity returns the user to the screen that
        // started it.
        getActivity().finish();
    }
}
