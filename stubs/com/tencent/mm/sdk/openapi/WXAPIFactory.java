/*
 * Stand-in for the WeChat SDK's factory: its API asks the package manager for WeChat and hands a
 * message to WeChat by an intent that carries the message's fields.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

public class WXAPIFactory {

    public static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * The checkSignature flag is ignored here, while the real SDK checks WeChat's signature when
     * it is true.
     */
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {

            @Override
            public boolean registerApp(String id) {
                // The id is ignored and only the install check is returned, while the real SDK
                // registers the app with WeChat.
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return isWXAppInstalled();
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                if (!isWXAppInstalled()) {
                    return false;
                }
                WXMediaMessage msg = req.message;
                Bundle extras = new Bundle();
                msg.mediaObject.serialize(extras);
                extras.putString("appId", appId);
                extras.putString("transaction", req.transaction);
                extras.putString("title", msg.title);
                extras.putString("description", msg.description);
                extras.putByteArray("thumbData", msg.thumbData);
                context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WX_PACKAGE)
                        .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        };
    }
}
