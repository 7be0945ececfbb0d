/*
 * Immutable carrier of the signed-in user's host key, set once at construction.
 */
package com.belrozo.videobox.ptapp;

public class PTUserProfile {

    private final String mUserHostKey;

    public PTUserProfile(String userHostKey) {
        mUserHostKey = userHostKey;
    }

    public String getUserHostKey() {
        return mUserHostKey;
    }
}
