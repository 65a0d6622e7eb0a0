package u6;

/** Stand-in for the ads SDK's built ad request. */
public class no2 {
    public no2(mo2 builder) {}
}
