/*
 * Immutable event carrying one boolean, openVerify. equals, hashCode and toString depend on that
 * flag alone, so CloseScreen(true) equals any other CloseScreen(true) and differs from
 * CloseScreen(false).
 */
package app.invite;

public final class CloseScreen extends ImageBitmapJob {
    public final boolean openVerify;

    public CloseScreen(boolean z) {
        this.openVerify = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseScreen)) {
            return false;
        }
        CloseScreen closeScreen = (CloseScreen) other;
        return this.openVerify == closeScreen.openVerify;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.openVerify);
    }

    @Override
    public final String toString() {
        return "CloseScreen(openVerify=" + this.openVerify + ')';
    }
}
