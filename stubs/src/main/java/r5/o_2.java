package r5;

/** Stand-in for the ads SDK's LoadAdError. */
public class o_2 {
    public final int code;

    public o_2(int code) {
        this.code = code;
    }
}
