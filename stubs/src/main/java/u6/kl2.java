package u6;

/** Stand-in for the ads SDK's app-open orientation parcel. */
public class kl2 {
    public kl2(int orientation) {}
}
