package j2;

/** Stand-in for the image loader's cache key. */
public class m_2 {
}
