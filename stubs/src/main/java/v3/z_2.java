package v3;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Stand-in for the player library's internal player, on its own thread: MSG_PREPARE (0) reads the
 * media's duration and reports buffering then ready; MSG_RELEASE (7) ends the thread, sets {@code x}
 * and wakes whoever waits on this object.
 */
public class z_2 {
    public boolean x;
    public final HandlerWrapper h;
    private final y_2 player;
    private final Context context;
    private final HandlerThread thread = new HandlerThread("ExoPlayerImplInternal");

    z_2(y_2 player, Context context) {
        this.player = player;
        this.context = context;
        thread.start();
        h = new HandlerWrapper(new Handler(thread.getLooper(), this::handle));
    }

    private boolean handle(Message message) {
        if (message.what == 0) {
            // Preparing here only reads the media's duration, then reports buffering and ready;
            // nothing is decoded or rendered.
            player.prepared(u6.u81.s(context, ((s4.r_2) message.obj).uri));
            return true;
        }
        if (message.what == 7) {
            thread.quit();
            synchronized (this) {
                x = true;
                notifyAll();
            }
            return true;
        }
        // Other messages are ignored here.
        return false;
    }

    /** Stand-in for the library's HandlerWrapper: {@code a} is the handler, c = sendEmptyMessage. */
    public static class HandlerWrapper {
        public final Handler a;

        HandlerWrapper(Handler handler) {
            this.a = handler;
        }

        public void c(int what) {
            a.sendEmptyMessage(what);
        }
    }
}
