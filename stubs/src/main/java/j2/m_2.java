package j2;

/** Stand-in for the image loader's cache key. */
public class m_2 {
    public final String key;

    public m_2(String key) {
        this.key = key;
    }
}
