package ads;

/** Stand-in for the ads SDK's VideoController callbacks. */
public final class VideoEvents {
    private VideoEvents() {}

    public abstract static class AdEventAdapter {
        public void onEvent() {}
    }
}
