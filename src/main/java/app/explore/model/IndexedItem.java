/*
 * Base for list items that carry a fixed integer index set at construction.
 */
package app.explore.model;

public abstract class IndexedItem {
    public final int index;

    public IndexedItem(int i) {
        this.index = i;
    }
}
