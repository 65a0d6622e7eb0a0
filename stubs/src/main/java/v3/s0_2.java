package v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the player library's SimpleExoPlayer: q0 = seekTo, F0 = window index, l0 =
 * setPlayWhenReady, j0 = stop, r0 = getPlayWhenReady, k = update play-when-ready, l = thread check,
 * f = drop surface callbacks; {@code c} is the player implementation that does the work.
 */
public class s0_2 {
    public s4.l_2 A;
    public final w3.a m = new w3.a();
    public final Handler d;
    public final x3.k_2 n = new x3.k_2();
    public final y_2 c;
    public Surface q;
    public boolean r;
    public boolean G;
    public final n5.f_2 l;
    public List<Object> B = Collections.emptyList();

    public s0_2(Context context, v_2 renderersFactory, k5.d_2 trackSelector, t_2 loadControl, Object drmSessionManager,
            n5.f_2 bandwidthMeter, w3.a.a_2 analyticsFactory, Looper looper) {
        d = new Handler(looper);
        c = new y_2(context, looper);
        l = bandwidthMeter;
    }

    /**
     * The window index is ignored here and F0 always answers 0, so only one window is imitated.
     */
    public void q0(int windowIndex, long positionMs) {
        c.play(positionMs);
    }

    public int F0() {
        return 0;
    }

    public void l0(boolean playWhenReady) {
        c.playWhenReady = playWhenReady;
        c.scheduleEnd();
    }

    public void j0() {
        c.stop();
    }

    public void l() {}

    public boolean r0() {
        return c.playWhenReady;
    }

    public void k(boolean playWhenReady, int playerCommand) {
        l0(playWhenReady && playerCommand != -1);
    }

    public void f() {}
}
