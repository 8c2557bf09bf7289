/*
 * MapUiState holding an int title and two flags, with value equality over all three fields.
 */
package app.explore.model;

import app.strings.StringFormatter;

public final class Title extends MapUiState {
    public final boolean center;
    public final boolean isSearch;
    public final int title;

    /**
     * The mask clears flags. If bit 2 is set, isSearch becomes false, and if bit 4 is set, center
     * becomes false, whatever values were passed. For example, Title(5, 6, true, true) gives
     * isSearch=false and center=false, while mask 0 keeps both values. Bit 1 is not checked.
     */
    public Title(int title, int mask, boolean z, boolean z2) {
        z = (mask & 2) != 0 ? false : z;
        z2 = (mask & 4) != 0 ? false : z2;
        this.title = title;
        this.isSearch = z;
        this.center = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Title)) return false;
        Title title = (Title) obj;
        if (this.title != title.title) return false;
        if (this.isSearch != title.isSearch) return false;
        return this.center == title.center;
    }

    @Override
    public final int hashCode() {
        // The hash combines title, isSearch and center through StringFormatter.combineHash. It
        // must stay consistent with equals, which compares those same three fields.
        return Boolean.hashCode(this.center) + StringFormatter.combineHash(Integer.hashCode(this.title) * 31, 31, this.isSearch);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Title(title=");
        sb.append(this.title);
        sb.append(", isSearch=");
        sb.append(this.isSearch);
        sb.append(", center=");
        return StringFormatter.appendBooleanAndString(sb, this.center, ")");
    }
}
