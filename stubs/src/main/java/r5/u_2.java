package r5;

/** Stand-in for the ads SDK's VideoOptions and its builder {@code a}. */
public class u_2 {
    public static class a {
        public u_2 a() {
            return new u_2();
        }
    }
}
