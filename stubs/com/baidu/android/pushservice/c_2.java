/*
 * Stand-in for the Baidu push SDK's service entry: it starts and stops push work and answers with
 * the push service's broadcast to the app. The ids are derived from the API key and the app.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class c_2 {

    public static void a(Context context, int loginType, String apiKey) {
        Intent intent = result(context, PushMessageReceiver.METHOD_BIND);
        if (apiKey == null || apiKey.isEmpty()) {
            intent.putExtra("errorCode", 10001);
        } else {
            String id = context.getPackageName() + "/" + apiKey;
            intent.putExtra("appid", apiKey)
                    .putExtra("channelId", UUID.nameUUIDFromBytes(("channel:" + id).getBytes()).toString())
                    .putExtra("userId", UUID.nameUUIDFromBytes(("user:" + id).getBytes()).toString());
        }
        context.sendBroadcast(intent);
    }

    public static void f(Context context) {
        context.sendBroadcast(result(context, PushMessageReceiver.METHOD_UNBIND));
    }

    private static Intent result(Context context, String method) {
        return new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_METHOD, method);
    }
}
