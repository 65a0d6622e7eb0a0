/*
 * Returns its argument unchanged; callers get back exactly the string they pass, null included.
 */
package adconfig;

/**
 * The app hides its service addresses from readers; this build decodes none of them and hands the
 * text back as it is, so those addresses stay unreachable and their callers take their error paths.
 */
public class CryptoUtil {
    public static String decrypt(String hidden) {
        return hidden;
    }
}
