/*
 * Immutable value holding three int values; equality, hash and text all use exactly those three
 * fields.
 */
package model.checklist;

public final class ItemCheckEverything {
    public final int icon;
    public final int title;
    public final int description;

    public ItemCheckEverything(int icon, int title, int description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof ItemCheckEverything)) {
            return false;
        }

        ItemCheckEverything that = (ItemCheckEverything) o;

        if (icon != that.icon) {
            return false;
        }
        if (title != that.title) {
            return false;
        }
        return description == that.description;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix: (1, 2, 3) gives 1, then 31*1+2 = 33, then 31*33+3 = 1026.
        int result = Integer.hashCode(icon);
        result = 31 * result + Integer.hashCode(title);
        result = 31 * result + Integer.hashCode(description);
        return result;
    }

    @Override
    public final String toString() {
        return "ItemCheckEverything(icon=" + icon + ", title=" + title + ", description=" + description + ")";
    }
}
