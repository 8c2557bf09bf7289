/*
 * MapEvent carrying one boolean and compared by value, so equals and hashCode depend only on
 * isFinal. toString prints the flag under the label final, passing the prefix, the flag and the
 * closing parenthesis to StringFormatter.appendBoolAndString.
 */
package app.explore.model;

import app.format.StringFormatter;

public final class ShowConfettiForSaveFeature extends MapEvent {
    public final boolean isFinal;

    public ShowConfettiForSaveFeature(boolean z) {
        this.isFinal = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowConfettiForSaveFeature)) return false;
        ShowConfettiForSaveFeature showConfettiForSaveFeature = (ShowConfettiForSaveFeature) obj;
        return this.isFinal == showConfettiForSaveFeature.isFinal;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFinal);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowConfettiForSaveFeature(final=");
        return StringFormatter.appendBoolAndString(sb, this.isFinal, ")");
    }
}
