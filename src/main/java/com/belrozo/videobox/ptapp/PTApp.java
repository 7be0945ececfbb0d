/*
 * A single process-wide instance, created on the first getInstance, whose getters return what the
 * setters last stored. Nothing here loads or saves, so every value starts as null, 0 or false and
 * is lost with the process. The meeting helper is the only member created up front and never
 * replaced, so callers may keep a reference to it.
 */
package com.belrozo.videobox.ptapp;

/**
 * Holds, in memory, what the app's session knows: the configured web domain and what sign-in
 * hands over (login type, saved account, user profile, paid flag) with the meeting helper.
 */
public class PTApp {

    private static PTApp instance;
    private String mZoomDomain;
    private final MeetingHelper mMeetingHelper = new MeetingHelper();
    private int mPTLoginType;
    private PTAppProtos.ZoomAccount mSavedZoomAccount;
    private PTUserProfile mCurrentUserProfile;
    private boolean mIsPaidUser = false;

    /**
     * Synchronized so that two first calls cannot create two instances; the fields themselves are
     * read and written without a lock.
     */
    public static synchronized PTApp getInstance() {
        if (instance == null) {
            instance = new PTApp();
        }
        return instance;
    }

    public void configWebDomain4OnPrem(String domain) {
        mZoomDomain = domain;
    }

    public String getZoomDomain() {
        return mZoomDomain;
    }

    public MeetingHelper getMeetingHelper() {
        return mMeetingHelper;
    }

    public int getPTLoginType() {
        return mPTLoginType;
    }

    public void setPTLoginType(int loginType) {
        mPTLoginType = loginType;
    }

    public PTAppProtos.ZoomAccount getSavedZoomAccount() {
        return mSavedZoomAccount;
    }

    public void setSavedZoomAccount(PTAppProtos.ZoomAccount account) {
        mSavedZoomAccount = account;
    }

    public PTUserProfile getCurrentUserProfile() {
        return mCurrentUserProfile;
    }

    public void setCurrentUserProfile(PTUserProfile userProfile) {
        mCurrentUserProfile = userProfile;
    }

    public boolean isPaidUser() {
        return mIsPaidUser;
    }

    public void setPaidUser(boolean paid) {
        mIsPaidUser = paid;
    }
}
