/*
 * Relays results from the push library's PushMessageReceiver callbacks to the PushController
 * singleton, which forwards them to its listener if one is set. Only three overrides pass anything
 * on (bind success or failure, unbind and tag setting); the rest have empty bodies and drop their
 * input.
 */
package us.zoom.psotoolkit;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

public class BaiduPushReceiver extends PushMessageReceiver {

    @Override
    public void a(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        //初始化失败，调用notifyBindError，否则调用notifyBind

        if (errorCode == 0 && !TextUtils.isEmpty(channelId)) {
            //绑定成功
            PushController.getInstance().notifyBind(channelId, userId);
        } else {
            //绑定失败
            PushController.getInstance().notifyBindError();
        }
    }
    @Override
    public void b(Context context, int i, List<String> list, List<String> list2, String s) {
        //标签德删除结果
    }

    @Override
    public void a(Context context, int i, List<String> list, List<String> list2, String s) {
        //标签的增加结果
    }

    @Override
    public void a(Context context, int i, List<String> list, String s) {
        //标签列表查询结果
    }
    @Override
    public void a(Context context, String s, String s1, String s2) {
        //收到消息
    }

    /**
     * errorCode is not checked, so the listener's onUnbind fires whatever result is reported.
     */
    @Override
    public void a(Context context, int errorCode, String s) {
        //解除绑定结果
        PushController.getInstance().notifyUnbind();
    }

    @Override
    public void b(Context context, String s, String s1, String s2) {

    }

    @Override
    public void a(Context context, String s, String s1) {
        //设置通知tag
        PushController.getInstance().notifyTagsSet(s);
    }
}
