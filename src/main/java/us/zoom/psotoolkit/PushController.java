/*
 * Keeps one lazily created shared instance that starts and stops the push library and fans its
 * callbacks out to a single listener. BaiduPushReceiver calls the notify methods, and setListener
 * must run before those calls, because each notify method drops the event while no listener is
 * set.
 */
package us.zoom.psotoolkit;

import android.content.Context;

public class PushController {
    private static PushController instance;
    private PushListener listener;

    /**
     * Synchronized so that two threads calling this at the same time cannot each create an
     * instance.
     */
    public static synchronized PushController getInstance() {
        if (instance == null) {
            instance = new PushController();
        }
        return instance;
    }

    public void startPush(Context context,String apiKey) {
        com.baidu.android.pushservice.c_2.a(context, 0, apiKey);
    }


    public void stopPush(Context context) {
        com.baidu.android.pushservice.c_2.f(context);
    }


    public void notifyBind(String channelId, String userId) {
        //绑定成功
        if (null != listener)
            listener.onBind(channelId, userId);
    }

    public void notifyBindError() {
        //绑定失败
        if (null != listener)
            listener.onBindError();
    }

    public void notifyTagsSet(String tags) {
        if (null != listener)
            listener.onTagsSet(tags);
    }

    public void notifyUnbind() {
        if (null != listener)
            listener.onUnbind();
    }

    /**
     * Replaces any earlier listener; passing null turns all notifications off.
     */
    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    public interface PushListener {
        void onBind(String channelId, String userId);

        void onBindError();

        void onTagsSet(String tags);

        void onUnbind();
    }
}
