package app.ui;

import static org.junit.Assert.*;

import android.os.Message;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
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
        CallbackScheduler.DismissListener listener = events::add;
        CallbackScheduler.ScheduledCallback callback = new CallbackScheduler.ScheduledCallback();
        callback.callbackRef = new WeakReference<>(listener);
        scheduler.handler.sendMessageDelayed(Message.obtain(scheduler.handler, 0, callback), 1000);
        scheduler.handler.dispatchMessage(Message.obtain(scheduler.handler, 0, callback));
        assertEquals(List.of(2), events);
        assertFalse(scheduler.handler.hasMessages(0, callback));
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = SwipeDismissBehavior.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void configSetsTheBehaviourValues() throws Exception {
        SwipeDismissBehavior<?> behavior = new SwipeDismissBehavior<>();
        new SwipeBehaviorConfig(behavior);
        assertEquals(0.1f, (float) field(behavior, "alphaStartSwipeDistance"), 0.0001f);
        assertEquals(0.6f, (float) field(behavior, "alphaEndSwipeDistance"), 0.0001f);
        assertEquals(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, (int) field(behavior, "swipeDirection"));
    }
}
