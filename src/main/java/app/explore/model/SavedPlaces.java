/*
 * MapUiState holding a count of saved places, with value equality. Two instances are equal exactly
 * when their counts match, and the hash is the count's Integer hash.
 */
package app.explore.model;

public final class SavedPlaces extends MapUiState {
    public final int count;

    public SavedPlaces(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SavedPlaces)) return false;
        SavedPlaces savedPlaces = (SavedPlaces) obj;
        return this.count == savedPlaces.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "SavedPlaces(count=" + this.count + ")";
    }
}
