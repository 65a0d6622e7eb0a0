package j3;

/** Stand-in for the downloader's core singleton; {@code a} is its executor supplier. */
public class a {
    private static final a instance = new a();
    public final Object a = new b_2();

    public static a a() {
        return instance;
    }
}
