/*
 * Base item storing its type, with a settable stringResId that starts null.
 */
package app.tags;

public abstract class TitleItem extends ResourceIdHolder {
   public final int type;
   public Integer stringResId;

   public TitleItem(int type) {
      super(type);
      this.type = type;
      this.stringResId = null;
   }
}
