/*
 * A plain holder kept by PTApp. Only setPmiMeetingItem has a side effect: a listing result of 0
 * sent through PTUI to every meeting listener.
 */
package com.belrozo.videobox.ptapp;

/**
 * Keeps the personal meeting (PMI) item and the "always use PMI" choice.
 */
public class MeetingHelper {

    /**
     * False until setAlwaysUsePMI is called, since nothing loads a saved choice.
     */
    private boolean mAlwaysUsePMI;
    private MeetingInfoProtos.MeetingInfoProto mPmiMeetingItem;

    public boolean alwaysUsePMI() {
        return mAlwaysUsePMI;
    }

    public void setAlwaysUsePMI(boolean on) {
        mAlwaysUsePMI = on;
    }

    public MeetingInfoProtos.MeetingInfoProto getPmiMeetingItem() {
        return mPmiMeetingItem;
    }

    /**
     * Replaces the PMI item; the meeting list has changed, so its listeners get a result.
     */
    public void setPmiMeetingItem(MeetingInfoProtos.MeetingInfoProto item) {
        mPmiMeetingItem = item;
        PTUI.getInstance().sinkListMeetingResult(0);
    }
}
