/*
 * Checks CallbackScheduler's timeout path by dispatching message 0 directly instead of waiting for
 * the delayed copy queued with the same callback.
 */
package app.ui;

import static org.junit.Assert.*;

import android.os.Message;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeAndSchedulerTest {
    @Test
    public void timeoutMessageDismissesALiveListener() {
        CallbackScheduler scheduler = new CallbackScheduler();
        List<Integer> events = new ArrayList<>();
        // events::add records each code the listener is given; exactly one call, carrying 2, is
        // expected.
        CallbackScheduler.DismissListener listener = events::add;
        CallbackScheduler.ScheduledCallback callback = new CallbackScheduler.ScheduledCallback();
        // The scheduler holds the listener only weakly; the local variable keeps it reachable for
        // the whole test.
        callback.callbackRef = new WeakReference<>(listener);
        scheduler.handler.sendMessageDelayed(Message.obtain(scheduler.handler, 0, callback), 1000);
        scheduler.handler.dispatchMessage(Message.obtain(scheduler.handler, 0, callback));
        assertEquals(List.of(2), events);
        // Handling the message must also remove the still-pending delayed copy for the same
        // callback.
        assertFalse(scheduler.handler.hasMessages(0, callback));
    }
}
