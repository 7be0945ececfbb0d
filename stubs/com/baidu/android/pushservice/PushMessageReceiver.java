/*
 * Stand-in for the Baidu push SDK's receiver: it hands each broadcast of the push service (bind
 * result, unbind result, tag callback) to the callback that the app's receiver overrides.
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String EXTRA_METHOD = "method";
    public static final String METHOD_BIND = "bind";
    public static final String METHOD_UNBIND = "unbind";
    public static final String METHOD_TAGS = "tags";

    /**
     * Only bind, unbind and tags broadcasts reach a callback in this stub; the Baidu SDK receiver
     * also delivers push messages and notification events, which this stub drops.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra(EXTRA_METHOD);
        int errorCode = intent.getIntExtra("errorCode", 0);
        String requestId = intent.getStringExtra("requestId");
        if (METHOD_BIND.equals(method)) {
            a(context, errorCode, intent.getStringExtra("appid"), intent.getStringExtra("userId"),
                    intent.getStringExtra("channelId"), requestId);
        } else if (METHOD_UNBIND.equals(method)) {
            a(context, errorCode, requestId);
        } else if (METHOD_TAGS.equals(method)) {
            a(context, intent.getStringExtra("tags"), intent.getStringExtra("extra"));
        }
    }

    public abstract void a(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

    public abstract void b(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void a(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void a(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void a(Context context, String message, String customContent, String msgId);

    public abstract void a(Context context, int errorCode, String requestId);

    public abstract void b(Context context, String title, String description, String customContent);

    public abstract void a(Context context, String tags, String extra);
}
