package v3;

/** Stand-in for the player library's PlaybackInfo: the playback state it carries. */
public class i0_2 {
    public final int state;

    public i0_2(int state) {
        this.state = state;
    }
}
