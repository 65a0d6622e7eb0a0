package o;

/** Stand-in for appcompat's VectorEnabledTintResources switch. */
public final class c1_2 {
    public static boolean b;
}
