/*
 * Stand-in for the Tencent QQ SDK's entry class: it hands a share to the QQ app by an intent and
 * hands QQ's answer back to the caller's listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final int REQUEST_QQ_SHARE = 10103;
    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        // The context is ignored in this stub.
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        try {
            activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(new UiError(-1, "QQ is not installed"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE)
                .putExtras(params).putExtra("appId", mAppId);
        activity.startActivityForResult(intent, REQUEST_QQ_SHARE);
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // This stub passes the raw intent to onComplete for any OK result, while the real SDK
            // parses QQ's response first.
            listener.onComplete(data);
        } else {
            listener.onCancel();
        }
    }
}
