/*
 * Robolectric tests for PushController's listener. A valid key reports a bind with a channel id,
 * an empty key reports a bind error, and stop reports an unbind. The service's tag broadcast
 * reaches the listener until the listener is set to null.
 */
package us.zoom.psotoolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.android.pushservice.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PushController push = PushController.getInstance();
    private final List<String> events = new ArrayList<String>();

    /**
     * PushController is a singleton, so each test installs a new listener that records events as
     * strings in order.
     */
    @Before
    public void setUp() {
        push.setListener(new PushController.PushListener() {
            public void onBind(String channelId, String userId) {
                events.add("bind " + channelId);
            }

            public void onBindError() {
                events.add("bindError");
            }

            public void onTagsSet(String tags) {
                events.add("tags " + tags);
            }

            public void onUnbind() {
                events.add("unbind");
            }
        });
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAndStopPushReachTheListener() {
        push.startPush(app, "api-key");
        // The answer arrives as a broadcast, so the main looper is idled to deliver it.
        idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0).matches("bind .+"));

        // Both calls are made before idling, so their events arrive in call order: bindError, then
        // unbind.
        push.startPush(app, "");
        push.stopPush(app);
        idle();
        assertEquals("bindError", events.get(1));
        assertEquals("unbind", events.get(2));
    }

    @Test
    public void tagBroadcastReachesListenerUntilItIsCleared() {
        // Built by hand like the push service's tag callback; the package keeps the broadcast
        // inside the app.
        Intent tags = new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_TAGS)
                .putExtra("tags", "meeting").putExtra("extra", "other");
        app.sendBroadcast(tags);
        idle();
        // Only the tags value is reported; extra is dropped.
        assertEquals("tags meeting", events.get(0));

        push.setListener(null);
        app.sendBroadcast(tags);
        push.startPush(app, "api-key");
        idle();
        // With no listener, neither the broadcast nor a new bind adds events, and neither throws.
        assertEquals(1, events.size());
    }
}
