/*
 * Singleton screen event with no data; any ShowLimitError instance equals any other, and the class
 * has a constant hash and a fixed toString name.
 */
package gallery;

public final class ShowLimitError implements ScreenEvent {
   public static final ShowLimitError INSTANCE = new ShowLimitError();

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof ShowLimitError) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      return 227673816;
   }

   public String toString() {
      return "ShowLimitError";
   }
}
