/*
 * Base for list items, holding an int view type fixed at construction; ShimmerItem, for example,
 * passes 0.
 */
package app.syrarix;

public abstract class ItemBase {
    public final int viewType;

    public ItemBase(int i) {
        this.viewType = i;
    }
}
