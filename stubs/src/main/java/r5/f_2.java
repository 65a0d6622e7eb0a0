package r5;

/** Stand-in for the ads SDK's AdRequest and its builder {@code a}. */
public class f_2 {
    public f_2(a builder) {}

    public static class a {}
}
