/*
 * Immutable palette of ten grayscale colors held as long values, running from blackDark1 through
 * white and then oldGrey and slateGrey. The constructor sets them once, and equals, hashCode and
 * toString each cover all ten in that order, so a new shade has to be added to the constructor and
 * to all three methods.
 */
package app.theme2;

import androidx.compose.ui.graphics.Color;

/**
 * Grayscale colors.
 */
public final class GrayscaleColors {
    public final long blackDark1;
    public final long black;
    public final long gray;
    public final long grayLight1;
    public final long grayLight2;
    public final long grayLight3;
    public final long grayLight4;
    public final long white;
    public final long oldGrey;
    public final long slateGrey;

    /**
     * Ten long parameters bind by position; oldGrey and slateGrey come after white, not among the
     * other grays.
     */
    public GrayscaleColors(long blackDark1, long black, long gray, long grayLight1, long grayLight2, long grayLight3, long grayLight4, long white, long oldGrey, long slateGrey) {
        this.blackDark1 = blackDark1;
        this.black = black;
        this.gray = gray;
        this.grayLight1 = grayLight1;
        this.grayLight2 = grayLight2;
        this.grayLight3 = grayLight3;
        this.grayLight4 = grayLight4;
        this.white = white;
        this.oldGrey = oldGrey;
        this.slateGrey = slateGrey;
    }

    /**
     * Returns true for the same instance and false for null or another type, then false at the
     * first of the ten colors that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GrayscaleColors)) {
            return false;
        }
        GrayscaleColors a = (GrayscaleColors) other;
        if (!N0.q_2.c(this.blackDark1, a.blackDark1)) {
            return false;
        }
        if (!N0.q_2.c(this.black, a.black)) {
            return false;
        }
        if (!N0.q_2.c(this.gray, a.gray)) {
            return false;
        }
        if (!N0.q_2.c(this.grayLight1, a.grayLight1)) {
            return false;
        }
        if (!N0.q_2.c(this.grayLight2, a.grayLight2)) {
            return false;
        }
        if (!N0.q_2.c(this.grayLight3, a.grayLight3)) {
            return false;
        }
        if (!N0.q_2.c(this.grayLight4, a.grayLight4)) {
            return false;
        }
        if (!N0.q_2.c(this.white, a.white)) {
            return false;
        }
        if (!N0.q_2.c(this.oldGrey, a.oldGrey)) {
            return false;
        }
        if (!N0.q_2.c(this.slateGrey, a.slateGrey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int unusedHash = N0.q_2.h;
        Color.Companion unusedCompanion = Color.Companion;
        // The seed is Long.hashCode(blackDark1) * 31; black through oldGrey are folded by eight
        // nested c0.c_2.c calls taking accumulator, 31, field, and the hash of slateGrey is added
        // without the multiplier. Long.hashCode(0x0000000500000003L) is 5 ^ 3, which is 6.
        int hash = c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(Long.hashCode(blackDark1) * 31, 31, black),
                31, gray), 31, grayLight1), 31, grayLight2), 31, grayLight3), 31, grayLight4), 31, white), 31, oldGrey);
        return Long.hashCode(slateGrey) + hash;
    }

    @Override
    public String toString() {
        // Every color is rendered through N0.q_2.i, in the same order as the constructor
        // parameters.
        return new StringBuilder().append("AtlyGrayscaleColors(blackDark1=").append(N0.q_2.i(blackDark1)).append(", black=").append(N0.q_2.i(black)).append(", gray=").append(N0.q_2.i(gray)).append(", grayLight1=").append(N0.q_2.i(grayLight1)).append(", grayLight2=").append(N0.q_2.i(grayLight2)).append(", grayLight3=").append(N0.q_2.i(grayLight3)).append(", grayLight4=").append(N0.q_2.i(grayLight4)).append(", white=").append(N0.q_2.i(white)).append(", oldGrey=").append(N0.q_2.i(oldGrey)).append(", slateGrey=").append(N0.q_2.i(slateGrey)).append(")").toString();
    }
}
