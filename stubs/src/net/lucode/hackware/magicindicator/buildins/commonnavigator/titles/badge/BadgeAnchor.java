// Stand-in for MagicIndicator's BadgeAnchor (net.lucode.hackware.magicindicator), not served: the
// edge of a title's content that a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** The right edge of the content (a horizontal rule). */
    CONTENT_RIGHT,
    /** The top edge of the content (a vertical rule). */
    CONTENT_TOP
}
