/*
 * Wraps an ImageTextBinding for a RecyclerView row, using the binding's root as item view.
 */
package gallery.folders

import app.binding.ImageTextBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerHolder

class FolderViewHolder(val binding: ImageTextBinding) : RecyclerHolder(binding.root) {

}
