/*
 * Lazy initializer for the fragment's ItemTouchHelper, wrapping a ReorderItemTouchCallback built
 * from the fragment and the value 1.
 */
package app.reorder

import androidx.recyclerview.widget.ItemTouchHelper
import app.tags.ReorderItemTouchCallback

class ReorderFragmentCallback(private val fragment: ReorderCategoriesFragment) : () -> ItemTouchHelper {
    override fun invoke(): ItemTouchHelper {
        return ItemTouchHelper(ReorderItemTouchCallback(fragment, 1))
    }
}
