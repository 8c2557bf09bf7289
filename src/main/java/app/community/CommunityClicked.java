/*
 * Event value carrying one flag, isCommunity; two instances are equal and hash alike exactly when
 * their flags match, and toString prints the flag inside CommunityClicked(isCommunity=...).
 */
package app.community;

import app.strings.StringFormatter;

public final class CommunityClicked extends MapEvent {
    /**
     * Set once in the constructor; equals, hashCode and toString read only this field.
     */
    public final boolean isCommunity;

    public CommunityClicked(boolean z) {
        this.isCommunity = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommunityClicked)) {
            return false;
        }
        return this.isCommunity == ((CommunityClicked) obj).isCommunity;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isCommunity);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendBooleanAndString(new StringBuilder("CommunityClicked(isCommunity="), this.isCommunity, ")");
    }
}
