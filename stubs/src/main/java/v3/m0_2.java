package v3;

/** Stand-in for the player library's Player; {@code a} is its event listener. */
public interface m0_2 {
    interface a {
        void c();

        void t(s4.e0_2 trackGroups, k5.k_2 trackSelections);

        void f(boolean isLoading);

        void e(boolean playWhenReady, int playbackState);

        void h(int repeatMode);

        void w(boolean shuffleModeEnabled);

        void m(w_2 error);

        void l(int reason);

        void y(j0_2 playbackParameters);

        void k(t0_2 timeline, Object manifest, int reason);
    }
}
