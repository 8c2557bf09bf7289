/*
 * Rows count as the same item when their LocalMedia ids match, and their contents are compared
 * with equals. Any item that is not a LocalMedia makes the cast throw.
 */
package gallery.ui

import androidx.recyclerview.widget.DiffUtil
import com.steps.app.steps.v3.ui.model.gallery.LocalMedia

object MediaDiffCallback : DiffUtil.ItemCallback<Any>() {
  public override fun areItemsTheSame(
    oldItem: Any,
    newItem: Any
  ) = (oldItem as LocalMedia).id == (newItem as LocalMedia).id

  public override fun areContentsTheSame(
    oldItem: Any,
    newItem: Any
  ): Boolean = oldItem == newItem
}
