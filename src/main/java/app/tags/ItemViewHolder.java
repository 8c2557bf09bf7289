/*
 * Base RecyclerView holder whose subclasses fill their view from a ResourceIdHolder in bind.
 */
package app.tags;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
   public ItemViewHolder(View itemView) {
      super(itemView);
   }

   public abstract void bind(ResourceIdHolder item);
}
