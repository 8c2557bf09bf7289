/*
 * Immutable trio of status colors stored as long values, compared, hashed and printed in the order
 * error, warning, success.
 */
package app.theme2;

import androidx.compose.ui.graphics.Color;

/**
 * Error, warning, and success colors.
 */
public final class DenotiveColors {
    public final long error;
    public final long warning;
    public final long success;

    /**
     * Arguments bind by position, so error, warning and success must be passed in that order.
     */
    public DenotiveColors(long error, long warning, long success) {
        this.error = error;
        this.warning = warning;
        this.success = success;
    }

    /**
     * The same instance short-circuits to true, and null or any other type fails the instanceof
     * test before any color is compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DenotiveColors)) {
            return false;
        }
        DenotiveColors a = (DenotiveColors) other;
        if (!N0.q_2.c(this.error, a.error)) {
            return false;
        }
        if (!N0.q_2.c(this.warning, a.warning)) {
            return false;
        }
        if (!N0.q_2.c(this.success, a.success)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int unusedHash = N0.q_2.h;
        Color.Companion unusedCompanion = Color.Companion;
        // The hash of error is multiplied by 31 and warning is folded in with c0.c_2.c; the hash
        // of success is added last without the multiplier.
        int hash = c0.c_2.c(Long.hashCode(error) * 31, 31, warning);
        return Long.hashCode(success) + hash;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("AtlyDenotiveColors(error=").append(N0.q_2.i(error)).append(", warning=").append(N0.q_2.i(warning)).append(", success=").append(N0.q_2.i(success)).append(")").toString();
    }
}
