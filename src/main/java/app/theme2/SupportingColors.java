/*
 * Immutable set of five supporting colors as long values, purple through green, fixed once and
 * read in that order by equals, hashCode and toString.
 */
package app.theme2;

import androidx.compose.ui.graphics.Color;

/**
 * Supporting colors.
 */
public final class SupportingColors {
    public final long purple;
    public final long pink;
    public final long orange;
    public final long yellow;
    public final long green;

    /**
     * Five long arguments bind by position; there is no blue here, unlike
     * SupportingBackgroundColors.
     */
    public SupportingColors(long purple, long pink, long orange, long yellow, long green) {
        this.purple = purple;
        this.pink = pink;
        this.orange = orange;
        this.yellow = yellow;
        this.green = green;
    }

    /**
     * Identity gives true; instanceof fails for null and for SupportingBackgroundColors, so the
     * two sets never compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SupportingColors)) {
            return false;
        }
        SupportingColors a = (SupportingColors) other;
        if (!N0.q_2.c(this.purple, a.purple)) {
            return false;
        }
        if (!N0.q_2.c(this.pink, a.pink)) {
            return false;
        }
        if (!N0.q_2.c(this.orange, a.orange)) {
            return false;
        }
        if (!N0.q_2.c(this.yellow, a.yellow)) {
            return false;
        }
        if (!N0.q_2.c(this.green, a.green)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int unusedHash = N0.q_2.h;
        Color.Companion unusedCompanion = Color.Companion;
        // The seed is Long.hashCode(purple) * 31, then pink, orange and yellow are folded by
        // nested c0.c_2.c calls, and the hash of green is added last without the multiplier.
        int hash = c0.c_2.c(c0.c_2.c(c0.c_2.c(Long.hashCode(purple) * 31, 31, pink), 31, orange), 31, yellow);
        return Long.hashCode(green) + hash;
    }

    @Override
    public String toString() {
        // Each color goes through N0.q_2.i.
        return new StringBuilder().append("AtlySupportingColors(purple=").append(N0.q_2.i(purple)).append(", pink=").append(N0.q_2.i(pink)).append(", orange=").append(N0.q_2.i(orange)).append(", yellow=").append(N0.q_2.i(yellow)).append(", green=").append(N0.q_2.i(green)).append(")").toString();
    }
}
