package c3;

/** Stand-in for the image loader's request options; {@code m} sets the cache signature. */
public class f_2 {
    public j2.m_2 signature;

    public f_2 m(j2.m_2 signature) {
        this.signature = signature;
        return this;
    }
}
