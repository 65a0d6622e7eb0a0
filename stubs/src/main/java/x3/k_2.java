package x3;

/** Stand-in for the player library's AudioFocusManager: d = focus state, a = abandon focus. */
public class k_2 {
    public int d;

    public void a(boolean forceAbandon) {
        // No audio focus is released here.
        d = 0;
    }
}
