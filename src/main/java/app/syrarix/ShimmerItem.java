/*
 * Placeholder list item with view type 0 and no state.
 */
package app.syrarix;

public final class ShimmerItem extends ItemBase {
  public static final ShimmerItem INSTANCE = new ShimmerItem(0);

  public ShimmerItem(int i) {
    super(i);
  }

  @Override
  public final boolean equals(Object other) {
    // Every ShimmerItem equals every other and all share one constant hash, so any instance
    // matches INSTANCE.
    if (this == other) {
      return true;
    } else {
      return other instanceof ShimmerItem;
    }
  }

   @Override
   public final int hashCode() {
      return -1087107742;
   }

   @Override
   public final String toString() {
      return "ShimmerItem";
   }
}
