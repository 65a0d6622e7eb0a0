/*
 * Robolectric harness that finds the launcher activity from the packaged manifest at run time
 * instead of naming it, so it follows whichever activity the manifest marks as launcher.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would (an example, not a test): the Application from the manifest, then
 * the launcher activity; runs the main looper past the splash countdown, prints what is shown and
 * saves the screen to target/start-screen.png. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage returns null when no activity is marked as launcher, and the
        // next line would then throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // asSubclass fails at once with ClassCastException if the named component is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, postCreate, resume and visible, so the activity is fully
        // shown before the looper runs.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Robolectric's paused main looper runs queued and delayed messages only when told to;
        // idling for seven seconds fires every message due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Looking the id up by name keeps this class free of the app's R class; an unknown name
        // gives id 0, and findViewById then finds nothing.
        View start = activity.findViewById(activity.getResources().getIdentifier("start", "id", pkg));
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Shown: " + activity.getClass().getSimpleName() + ", start button "
                + (start.getVisibility() == View.VISIBLE && start.isEnabled() ? "shown" : "hidden"));
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at a fixed 480 by 800 gives the decor view the same size as the
        // bitmap it draws into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Real pixels come out of this draw only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        // FileOutputStream creates no parent folders, so the target directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start-screen.png");
    }
}
