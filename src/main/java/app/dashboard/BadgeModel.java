/*
 * Holds an immutable set of appearance settings with value-style equality: numbers for dimming,
 * translucency, scrim, tint and aspect, four flags, three label strings and two integer limits.
 * All fields are final and set once by the full constructor, and the no-argument constructor
 * delegates to it with fixed defaults. equals, hashCode and toString each cover the same fourteen
 * fields, so two models built from the same arguments compare equal and hash alike.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import app.glance.appwidget.HashUtils;

public final class BadgeModel {
    public final String dimLabel;
    public final double dim;
    public final String translucencyLabel;
    public final String translucencyCaption;
    public final int badgeMax;
    public final int backgroundMax;
    public final double badgeAspect;
    public final boolean bare;
    public final double tint;
    public final double scrim;
    public final boolean fills;
    public final double translucency;
    public final boolean showBadge;
    public final boolean translucent;

    public BadgeModel() {
        // Arguments follow the full constructor's order, giving dim 0.4, showBadge true,
        // translucency 1.0, fills true, scrim 0.3, tint 1.0, both translucent and bare false,
        // badgeAspect 1.0, three empty labels, badgeMax 512 and backgroundMax 2048.
        this(0.4, true, 1.0D, true, 0.3, 1.0, false, false, 1.0D, "", "", "", 512, 2048);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BadgeModel)) return false;
        BadgeModel m = (BadgeModel)other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps this check consistent with the Double.hashCode used for dim.
        if (Double.compare(dim, m.dim) != 0) return false;
        if (showBadge != m.showBadge) return false;
        if (Double.compare(translucency, m.translucency) != 0) return false;
        if (fills != m.fills) return false;
        if (Double.compare(scrim, m.scrim) != 0) return false;
        if (Double.compare(tint, m.tint) != 0) return false;
        if (translucent != m.translucent) return false;
        if (bare != m.bare) return false;
        if (Double.compare(badgeAspect, m.badgeAspect) != 0) return false;
        // Intrinsics.areEqual checks for null before comparing the labels, so two null labels
        // count as equal.
        if (!Intrinsics.areEqual(dimLabel, m.dimLabel)) return false;
        if (!Intrinsics.areEqual(translucencyLabel, m.translucencyLabel)) return false;
        if (!Intrinsics.areEqual(translucencyCaption, m.translucencyCaption)) return false;
        if (badgeMax != m.badgeMax) return false;
        return backgroundMax == m.backgroundMax;
    }

    @Override
    public final int hashCode() {
        // The hash starts from dim times 31 and folds in each further field by passing 31 to a
        // helper, in the same order that equals checks the fields.
        int r = z.g_2.b(Double.hashCode(dim) * 31, 31, showBadge);
        r = HashUtils.mixDouble(r, 31, translucency);
        r = z.g_2.b(r, 31, fills);
        r = HashUtils.mixDouble(r, 31, scrim);
        r = HashUtils.mixDouble(r, 31, tint);
        r = z.g_2.b(r, 31, translucent);
        r = z.g_2.b(r, 31, bare);
        r = HashUtils.mixDouble(r, 31, badgeAspect);
        r = HashUtils.mixString(r, 31, dimLabel);
        r = HashUtils.mixString(r, 31, translucencyLabel);
        r = HashUtils.mixString(r, 31, translucencyCaption);
        r = HashUtils.mixInt(badgeMax, r, 31);
        return Integer.hashCode(backgroundMax) + r;
    }

    @Override
    public final String toString() {
        return "Model(dim=" + dim + ", showBadge=" + showBadge + ", translucency=" + translucency
            + ", fills=" + fills + ", scrim=" + scrim + ", tint=" + tint
            + ", translucent=" + translucent + ", bare=" + bare + ", badgeAspect=" + badgeAspect
            + ", dimLabel=" + dimLabel + ", translucencyLabel=" + translucencyLabel
            + ", translucencyCaption=" + translucencyCaption + ", badgeMax=" + badgeMax
            + ", backgroundMax=" + backgroundMax + ")";
    }

    /**
     * Parameter order differs from field declaration order, so positional callers must follow this
     * list. No argument is checked, and null labels are stored as given.
     */
    public BadgeModel(double dim, boolean showBadge, double translucency,
                      boolean fills, double scrim, double tint, boolean translucent, boolean bare,
                      double badgeAspect, String dimLabel, String translucencyLabel,
                      String translucencyCaption, int badgeMax, int backgroundMax) {
        this.dim = dim;
        this.showBadge = showBadge;
        this.translucency = translucency;
        this.fills = fills;
        this.scrim = scrim;
        this.tint = tint;
        this.translucent = translucent;
        this.bare = bare;
        this.badgeAspect = badgeAspect;
        this.dimLabel = dimLabel;
        this.translucencyLabel = translucencyLabel;
        this.translucencyCaption = translucencyCaption;
        this.badgeMax = badgeMax;
        this.backgroundMax = backgroundMax;
    }
}
