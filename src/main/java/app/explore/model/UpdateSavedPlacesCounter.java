/*
 * Value object carrying a saved-places count and a visibility flag. Two instances are equal only
 * when both fields match.
 */
package app.explore.model;

public final class UpdateSavedPlacesCounter extends CategoryInfo {
    public final int count;
    public final boolean shouldShow;

    public UpdateSavedPlacesCounter(int count, boolean shouldShow) {
        this.count = count;
        this.shouldShow = shouldShow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSavedPlacesCounter)) {
            return false;
        }
        UpdateSavedPlacesCounter updateSavedPlacesCounter = (UpdateSavedPlacesCounter) obj;
        if (this.count != updateSavedPlacesCounter.count || this.shouldShow != updateSavedPlacesCounter.shouldShow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, as in 31 * count + flag hash. Example: count 2 with shouldShow
        // true gives 62 + 1231 = 1293.
        int hashCode = Integer.hashCode(this.count) * 31;
        return Boolean.hashCode(this.shouldShow) + hashCode;
    }

    @Override
    public final String toString() {
        return "UpdateSavedPlacesCounter(count=" + this.count + ", shouldShow=" + this.shouldShow + ")";
    }
}
