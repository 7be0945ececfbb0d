/*
 * Process-wide singleton around the WeChat SDK's IWXAPI, used to share text and web pages.
 * initWxApi reads the app ID from resources, creates the API object and registers the app, storing
 * the result in mIsRegistered. Each share method builds a WXMediaMessage, wraps it in a
 * SendMessageToWX.Req and sends it only when that flag is true. isWxShareSupported re-runs the
 * initialization and also requires WeChat to be installed and to support the API.
 */
package com.belrozo.videobox.tencent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.videomeetings.R;

public class WxShareMgr {

	private static WxShareMgr instance = null;

	private String mAppId;
	private IWXAPI wxApi;
	private boolean mIsRegistered = false;

	private WxShareMgr() {

	}

	public synchronized static WxShareMgr getInstance() {
		if (instance == null) {
			instance = new WxShareMgr();
		}
		return instance;
	}

	public void initWxApi(Context context) {
		mAppId = getAppId(context);
		if (!StringUtil.isEmptyOrNull(mAppId)) {
			// A new API object is created on every call, unlike the QQ manager, which keeps its
			// first instance.
			wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), mAppId, true);
			// The registration result decides whether the share methods send anything.
			mIsRegistered = wxApi.registerApp(mAppId);
		}
	}

	public void shareText(String text, String description) {
		if (mIsRegistered) {
			WXTextObject textObj = new WXTextObject();
			textObj.text = text;
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = description;
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds, as a string, serves as the transaction id. Two
			// requests in the same millisecond get the same id.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			wxApi.sendReq(req);
		}
	}

	public void shareWebPage(Context context, String title, String description,
			String url) {
		if (mIsRegistered) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = description;
			// The launcher icon is decoded again on each share and used as the link's thumbnail.
			Bitmap bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.zm_launcher);
			msg.setThumbImage(bitmap);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			wxApi.sendReq(req);
		}
	}

	public boolean isWxApiRegistered() {
		return mIsRegistered;
	}

	public boolean isWXAppInstalledAndSupported() {
		// mIsRegistered is checked first, so wxApi is not touched when registration failed or
		// initWxApi never ran.
		return mIsRegistered && wxApi.isWXAppInstalled()
				&& wxApi.isWXAppSupportAPI();
	}

	public static String getAppId(Context context) {
		return context.getString(R.string.zm_config_wechat_app_id);
	}

    public boolean isWxShareSupported(Context context) {
        // Every check repeats the initialization, including registerApp.
        WxShareMgr.getInstance().initWxApi(context);
        return WxShareMgr.getInstance().isWxApiRegistered()
                && WxShareMgr.getInstance().isWXAppInstalledAndSupported();
    }
}
