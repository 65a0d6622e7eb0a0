package r5;

import ads.VideoEvents;

/** Stand-in for the ads SDK's VideoController; the placeholder ad has no video. */
public class t_2 {
    public boolean a() {
        return false;
    }

    public void b(VideoEvents.AdEventAdapter callbacks) {}
}
