package z0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated ProcessLifecycleOwner: ON_START when the first activity of the process
 * starts, ON_STOP when the last one stops, each after the activity's own start or stop callbacks. {@code g.a(observer)} adds an observer through its generated
 * {@code <Observer>_LifecycleAdapter}. {@code b(app)} hooks it to the (new) application, as the library's
 * start-up initializer does.
 */
public class r_2 implements i_2, Application.ActivityLifecycleCallbacks {
    public static final r_2 j = new r_2();
    public final Registry g = new Registry();
    private int started;

    public static void b(Application application) {
        j.started = 0;
        j.g.adapters.clear();
        application.registerActivityLifecycleCallbacks(j);
    }

    public class Registry {
        final List<d_2> adapters = new ArrayList<>();

        public void a(h_2 observer) {
            try {
                Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
                // A new observer gets no catch-up events here, unlike the library.
                adapters.add((d_2) adapter.getConstructor(observer.getClass()).newInstance(observer));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No lifecycle adapter for " + observer.getClass(), e);
            }
        }

        void dispatch(e_2.a event) {
            for (d_2 adapter : new ArrayList<>(adapters)) {
                adapter.a(r_2.this, event, false, new n_2());
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPostStarted(Activity activity) {
        if (started++ == 0) {
            g.dispatch(e_2.a.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPostStopped(Activity activity) {
        // ON_STOP comes at once here, where the library sends it only after its delayed ON_PAUSE;
        // ON_CREATE, ON_RESUME and ON_PAUSE are never sent.
        if (--started == 0) {
            g.dispatch(e_2.a.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
