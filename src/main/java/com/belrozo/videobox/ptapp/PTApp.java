package com.belrozo.videobox.ptapp;

/**
 * Holds, in memory, what the app's session knows: the configured web domain.
 */
public class PTApp {

    private static PTApp instance;
    private String mZoomDomain;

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
}
