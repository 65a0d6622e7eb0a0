package u6;

import u5.d_2;

/** Stand-in for the ads SDK's parcel of native ad options. */
public class x2_2 {
    public x2_2(d_2 options) {}
}
