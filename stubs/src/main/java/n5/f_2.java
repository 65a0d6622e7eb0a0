package n5;

/** Stand-in for the player library's BandwidthMeter; b = remove an event listener. */
public interface f_2 {
    void b(w3.a listener);
}
