/*
 * An event hub for the process: screens add listeners, and sinkListMeetingResult calls each of
 * them with the same result code, in the order they were added.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the app's events to the listeners that the screens add.
 */
public class PTUI {

    private static PTUI instance;
    /**
     * Duplicates are kept, so a listener added twice is called twice and needs two removals.
     */
    private final List<IMeetingMgrListener> mMeetingMgrListeners = new ArrayList<IMeetingMgrListener>();

    public static synchronized PTUI getInstance() {
        if (instance == null) {
            instance = new PTUI();
        }
        return instance;
    }

    public void addMeetingMgrListener(IMeetingMgrListener listener) {
        mMeetingMgrListeners.add(listener);
    }

    public void removeMeetingMgrListener(IMeetingMgrListener listener) {
        mMeetingMgrListeners.remove(listener);
    }

    public void sinkListMeetingResult(int ret) {
        // Iterates over a copy, so a listener may remove itself or add others during the call
        // without a ConcurrentModificationException; listeners added then wait for the next event.
        for (IMeetingMgrListener listener : new ArrayList<IMeetingMgrListener>(mMeetingMgrListeners)) {
            listener.onListMeetingResult(ret);
        }
    }

    public interface IMeetingMgrListener {
        void onListMeetingResult(int ret);
    }

    /**
     * A no-op base, so subclasses override only the callbacks they need.
     */
    public static class SimpleMeetingMgrListener implements IMeetingMgrListener {
        @Override
        public void onListMeetingResult(int ret) {
        }
    }
}
