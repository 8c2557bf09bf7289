/*
 * Base RecyclerView holder whose subclasses fill their view from a TitleItem in bind.
 */
package app.tags;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder {
   public GroupViewHolder(View itemView) {
      super(itemView);
   }

   public abstract void bind(TitleItem item);
}
