/*
 * A TitleItem of type 3 with one shared PLACEHOLDER instance created when the class loads.
 */
package app.tags;

public final class PlaceholderTitle extends TitleItem {
   public static final PlaceholderTitle PLACEHOLDER;

   static {
      PlaceholderTitle placeholder = new PlaceholderTitle(3);
      PLACEHOLDER = placeholder;
   }

   public PlaceholderTitle(int type) {
      super(type);
   }
}
