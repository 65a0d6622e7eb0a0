package v3;

/** Stand-in for the player library's ExoPlayerLibraryInfo. */
public final class a0_2 {
    public static String b() {
        return "goog.exo.core";
    }
}
