package v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.Player;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the player library's player implementation: it reports playback states to the
 * listeners in {@code h} on the event handler {@code e}, and ends playback when the media's
 * duration has been played.
 */
public class y_2 {
    public Object s;
    public boolean p;
    public int o;
    public final Handler e;
    public final z_2 f;
    public i0_2 t = new i0_2(Player.STATE_IDLE);
    public final CopyOnWriteArrayList<o_2.a> h = new CopyOnWriteArrayList<>();
    boolean playWhenReady;
    private long durationMs;
    private long startedAt;
    private final Runnable end = () -> report(Player.STATE_ENDED);

    y_2(Context context, Looper looper) {
        e = new Handler(looper);
        f = new z_2(this, context);
    }

    public i0_2 e(boolean resetPosition, boolean resetState, int playbackState) {
        return new i0_2(playbackState);
    }

    public void s(i0_2 playbackInfo, boolean positionDiscontinuity, int discontinuityReason, int seekAcks,
            boolean seekProcessed) {
        // Only the playback info is kept here; the other arguments are ignored.
        t = playbackInfo;
    }

    void prepared(long durationMs) {
        e.post(() -> {
            this.durationMs = durationMs;
            play(0);
        });
    }

    /** Buffers, then is ready at the given position; the end comes after the rest of the media while playing. */
    void play(long positionMs) {
        e.removeCallbacks(end);
        startedAt = positionMs;
        report(Player.STATE_BUFFERING);
        report(Player.STATE_READY);
        scheduleEnd();
    }

    void scheduleEnd() {
        e.removeCallbacks(end);
        if (playWhenReady && t.state == Player.STATE_READY && durationMs > 0) {
            // Nothing is decoded in this stub; STATE_ENDED comes from a timer of the duration less
            // the start position.
            e.postDelayed(end, durationMs - startedAt);
        }
    }

    void stop() {
        e.removeCallbacks(end);
        report(Player.STATE_IDLE);
    }

    /** The state changes at once; listeners hear of it in a task of its own, in order, as a player queues them. */
    private void report(int state) {
        t = new i0_2(state);
        boolean playing = playWhenReady;
        e.post(() -> {
            for (o_2.a holder : h) {
                holder.listener.onPlayerStateChanged(playing, state);
            }
        });
    }
}
