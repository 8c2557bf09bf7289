/*
 * Event value carrying one flag, isPublic; equality and hash follow that flag alone, and toString
 * prints it inside PublicClicked(isPublic=...).
 */
package app.community;

import app.strings.StringFormatter;

public final class PublicClicked extends MapEvent {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final boolean isPublic;

    public PublicClicked(boolean z) {
        this.isPublic = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicClicked)) {
            return false;
        }
        return this.isPublic == ((PublicClicked) obj).isPublic;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isPublic);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendBooleanAndString(new StringBuilder("PublicClicked(isPublic="), this.isPublic, ")");
    }
}
