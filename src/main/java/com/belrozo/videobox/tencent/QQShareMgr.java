/*
 * Process-wide singleton around the Tencent QQ SDK, used to share a link and summary to QQ.
 * initQQShare reads the app ID from resources, creates the static Tencent instance once and
 * records whether it exists. shareQQ packs title, link, summary and app name into the SDK's
 * parameter Bundle and calls shareToQQ. onActivityResultData forwards activity results to the SDK.
 * isQQShareSupported runs the initialization itself before reporting the registration flag.
 */
package com.belrozo.videobox.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.videomeetings.R;

public class QQShareMgr {

	private static QQShareMgr instance = null;
	private Context mContext = null;

	private String mAppId;
	/**
	 * Static and created at most once. Later initQQShare calls reuse it even if the app ID they
	 * read is different.
	 */
	private static Tencent mTencent;
	/**
	 * Left unchanged when the app ID is empty, because the whole branch is then skipped.
	 */
	private boolean mIsRegistered = false;

	private QQShareMgr() {

	}

	/**
	 * Synchronized so concurrent first calls still create a single instance.
	 */
	public synchronized static QQShareMgr getInstance() {
		if (instance == null) {
			instance = new QQShareMgr();
		}
		return instance;
	}

	public void initQQShare(Context context) {
		// Keeps the application context, so the singleton holds no reference to a passed-in
		// activity.
		mContext = context.getApplicationContext();
		mAppId = getAppId(context);
		if (!StringUtil.isEmptyOrNull(mAppId)) {
			if (mTencent == null) {
				mTencent = Tencent.createInstance(mAppId, context.getApplicationContext());
			}
			if (mTencent == null) {
				mIsRegistered = false;
			} else {
				mIsRegistered = true;
			}
		}
	}

	/**
	 * QQ分享.
	 */

	public void shareQQ(Context context, String content, String target_url) {
		// Nothing is shared until initQQShare has created the SDK instance.
		if (mTencent != null) {
			String title = context.getString(R.string.zm_app_name);
			String app_name = context.getString(R.string.zm_app_name);
			String image_url = "";
			// 消息类型
			int key_type = 1;

			int ext_int = 0;
			// The context is cast here, so callers must pass an Activity. All three callbacks are
			// empty, so the share's outcome is ignored.
			shareQQ((Activity) context, mTencent, title, target_url, app_name,
					content, image_url, key_type, ext_int,
					new IUiListener() {
						@Override
						public void onComplete(Object response) {
						}

						@Override
						public void onCancel() {
						}

						@Override
						public void onError(UiError error) {
						}
					});

		}
	}

	private void shareQQ(Activity context, Tencent tencent, String title,
			String target_url, String app_name, String content,
			String image_url, int key_type, int ext_int,
			IUiListener listener) {
		// The Bundle keys are the parameter names passed to shareToQQ.
		Bundle params = new Bundle();
		params.putString("title", title);
		params.putString("targetUrl", target_url);
		params.putString("summary", content);
		params.putString("imageUrl", image_url);
		params.putString("appName", app_name);
		params.putInt("req_type", key_type);
		params.putInt("cflag", ext_int);

		if (tencent != null) {
			tencent.shareToQQ(context, params, listener);
		}
	}

	public boolean isQQApiRegistered() {
		return mIsRegistered;
	}

	public Tencent getTencentObject() {
		return mTencent;
	}

	public static String getAppId(Context context) {
		return context.getString(R.string.zm_config_qq_app_id);
	}

	public void onActivityResultData(int request, int response, Intent data) {
		// Forwards the activity result to the SDK with a listener that does nothing.
		if (mTencent != null)
			Tencent.onActivityResultData(request, response, data,
					new IUiListener() {
						@Override
						public void onComplete(Object response) {
						}

						@Override
						public void onCancel() {
						}

						@Override
						public void onError(UiError error) {
						}
					});

    }

    /**
     * Runs initQQShare on every check, so the first check also performs setup.
     */
    public boolean isQQShareSupported(Context context) {
        QQShareMgr.getInstance().initQQShare(context);
        return QQShareMgr.getInstance().isQQApiRegistered();
    }
}
