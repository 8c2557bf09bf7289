package app.tags;

import android.view.View;

import Y3.q0_2;

/**
 * Row holder whose bind receives a TitleItem rather than a ResourceIdHolder.
 */
public abstract class GroupViewHolder extends q0_2 {
   public GroupViewHolder(View itemView) {
      super(itemView);
   }

   public abstract void bind(TitleItem item);
}
