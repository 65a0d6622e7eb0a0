package c3;

/** Stand-in for the image loader's request options; {@code m} takes the cache signature, which the stand-in does not cache by. */
public class f_2 {
    public f_2 m(j2.m_2 signature) {
        return this;
    }
}
