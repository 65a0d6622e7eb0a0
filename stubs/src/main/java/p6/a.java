package p6;

/** Stand-in for the obfuscated helper that p6.b_2 calls before answering false; it has nothing to do. */
public final class a {
    public static void c() {}
}
