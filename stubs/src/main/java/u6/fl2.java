package u6;

/** Stand-in for the ads SDK's ad size parcel of an app-open ad. */
public class fl2 {
    public static fl2 g() {
        return new fl2();
    }
}
