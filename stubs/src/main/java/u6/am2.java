package u6;

/** Stand-in for the ads SDK's client singleton {@code j}, whose {@code b} builds loaders. */
public class am2 {
    public static final am2 j = new am2();
    public final pl2 b = new pl2();
}
