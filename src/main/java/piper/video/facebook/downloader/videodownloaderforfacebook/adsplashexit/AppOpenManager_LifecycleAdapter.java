/*
 * Passes the ON_START lifecycle event to AppOpenManager.onStart and ignores every other event and
 * any call with onAny true. When a logger is supplied, bit 1 under the "onStart" key records the
 * call, so a second ON_START with the same logger is dropped.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit;

import z0.d_2;
import z0.e_2;
import z0.i_2;
import z0.n_2;

public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(i_2 source, e_2.a event, boolean onAny, n_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) return;
        if (event == e_2.a.ON_START) {
            if (hasLogger) {
                // call onStart only once per logger
                Integer previous = logger.a.get("onStart");
                // A missing entry counts as mask 0: the first call finds bit 1 clear, stores 1 and
                // proceeds; a later call reads 1, stores 1 again and returns.
                int mask = previous != null ? previous : 0;
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            owner.onStart();
        }
    }
}
