/*
 * Passes the item's userId to block when type is 0, or its stepId for any other type, and does
 * nothing if that string is empty.
 */
package app.map.viewmodel

import com.steps.app.steps.v3.ui.model.post.TitleTextArray

class TitleTextClickAction(
    val item: TitleTextArray,
    val block: (String) -> Unit,
    val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> if (item.userId.length > 0) {
                block(item.userId)
            }

            else -> if (item.stepId.length > 0) {
                block(item.stepId)
            }
        }
    }
}
