package u5;

/** Stand-in for the ads SDK's NativeAd; {@code b_2} is its Image. */
public abstract class c_2 {
    public abstract static class b_2 {}
}
