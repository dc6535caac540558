// Stand-in for MagicIndicator's BadgeRule (net.lucode.hackware.magicindicator), not served: where a
// badge goes, as an anchor edge plus an offset in px.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {

    final BadgeAnchor anchor;
    final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }
}
