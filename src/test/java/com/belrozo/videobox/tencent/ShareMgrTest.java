/*
 * Robolectric tests for the QQ and WeChat share managers. They check that support depends on the
 * target app being installed, that each share starts an intent aimed at that app's package with
 * the share's fields as extras, and that neither singleton keeps a checked activity alive.
 */
package com.belrozo.videobox.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class ShareMgrTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers the package with Robolectric's package manager so installed-app checks find it.
     * Each test starts without either app, which the unsupported case relies on.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void qqShareStartsQQWithTheShare() {
        install("com.tencent.mobileqq");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QQShareMgr qq = QQShareMgr.getInstance();
        assertTrue(qq.isQQShareSupported(activity));

        qq.shareQQ(activity, "Join my meeting", "https://meet.example.org/j/1");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Bundle extras = intent.getExtras();
        assertEquals("com.tencent.mobileqq", intent.getPackage());
        // QQ gets the app's name both as the title and as the app name; the caller's text travels
        // as the summary.
        assertEquals(activity.getString(R.string.zm_app_name), extras.getString("title"));
        assertEquals(activity.getString(R.string.zm_app_name), extras.getString("appName"));
        assertEquals("Join my meeting", extras.getString("summary"));
        assertEquals("https://meet.example.org/j/1", extras.getString("targetUrl"));
        assertEquals(1, extras.getInt("req_type"));
        // Feeds a result back to the manager; the test only requires that the call returns without
        // throwing.
        qq.onActivityResultData(10103, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void wxShareHandsWeChatTextAndWebPage() {
        install("com.tencent.mm");
        WxShareMgr wx = WxShareMgr.getInstance();
        assertTrue(wx.isWxShareSupported(app));

        wx.shareText("Join my meeting", "Invitation");
        // WeChat shares start from the application context, so the intent is read from the
        // application, not from an activity.
        Intent text = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", text.getPackage());
        assertEquals("Join my meeting", text.getStringExtra("text"));
        assertEquals("Invitation", text.getStringExtra("description"));

        wx.shareWebPage(app, "Meeting", "Join now", "https://meet.example.org/j/1");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("Meeting", page.getStringExtra("title"));
        assertEquals("Join now", page.getStringExtra("description"));
        assertEquals("https://meet.example.org/j/1", page.getStringExtra("webpageUrl"));
        // A non-empty thumbnail shows that an image was compressed into the page share.
        assertTrue(page.getByteArrayExtra("thumbData").length > 0);
    }

    @Test
    public void wxShareWithoutWeChatIsUnsupportedAndSendsNothing() {
        WxShareMgr wx = WxShareMgr.getInstance();
        // Nothing is installed in this test.
        assertFalse(wx.isWxShareSupported(app));
        wx.shareText("Join my meeting", "Invitation");
        // An unsupported share starts nothing rather than throwing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareSupportChecksDoNotKeepTheScreen() {
        install("com.tencent.mobileqq");
        install("com.tencent.mm");
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        QQShareMgr.getInstance().isQQShareSupported(screen.get());
        WxShareMgr.getInstance().isWxShareSupported(screen.get());
        // Destroys the screen and keeps only a weak reference to it; clearing screen drops the
        // controller, which also holds the activity.
        WeakReference<Activity> closed = new WeakReference<>(screen.pause().stop().destroy().get());
        screen = null;
        // System.gc is only a request, so it is repeated up to 20 times.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
        }
        // Null means neither singleton kept a strong reference to the activity it was handed.
        assertNull(closed.get());
    }
}
