package app.tags;

/**
 * type is fixed at construction. stringResId starts null and can be changed later.
 */
public abstract class TitleItem {
   public final int type;
   public Integer stringResId;

   public TitleItem(int type) {
      super();
      this.type = type;
      this.stringResId = null;
   }
}
