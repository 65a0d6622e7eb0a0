/*
 * Immutable holder of one list entry's name, icon URL and link, filled by AdLoader.parseAds.
 */
package model;

/** One app of the cross-promotion lists. */
public class AdItem {
    public final String name;
    public final String icon;
    public final String link;

    public AdItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
