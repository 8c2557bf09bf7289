package app.tags;

import android.view.View;

import Y3.q0_2;

/**
 * Counterpart of GroupViewHolder whose bind receives a ResourceIdHolder.
 */
public abstract class ItemViewHolder extends q0_2 {
   public ItemViewHolder(View itemView) {
      super(itemView);
   }

   public abstract void bind(ResourceIdHolder item);
}
