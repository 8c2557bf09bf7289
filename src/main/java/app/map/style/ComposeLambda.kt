/*
 * Packs one of five composable calls into a single Function2 object: kind selects the branch, and
 * first, second and third hold that call's arguments, cast back to their expected types on invoke.
 * Every branch ORs 1 into the stored changed mask, runs it through updateChangedFlags and passes
 * the result on; the composeChanged argument is not read.
 */
package app.map.style

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.map.screen.ClickableItem
import app.map.screen.UserItem
import app.ui.common.ContentHolder
import app.dispatch2.EventDispatcher
import app.ui.items.UserItemRow
import app.ui.list.listItemRow
import app.ui.toolbar.TopBar
import app.utils.ComposeAndroidHelpers
import androidx.compose.runtime.updateChangedFlags

class ComposeLambda(
    val changed: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds a kind 2 instance: the modifier goes into second and the function into third,
     * matching how branch 2 reads them.
     */
    constructor(
        item: ClickableItem,
        function: Function1<*, *>,
        modifier: Modifier,
        changed: Int
    ) : this(changed, 2, item, modifier, function)

    override fun invoke(
        composer: Composer,
        composeChanged: Int
    ) {
        // Arguments must match the kind used at construction, or the casts throw
        // ClassCastException; any kind other than 0 to 3 falls to the TopBar branch.
        when (kind) {
            0 -> {
                val state = this.first as CategoriesState
                val categoryAdapter = this.second as CategoryAdapter
                val onEvent = this.third as EventDispatcher
                val updatedChanged = updateChangedFlags(this.changed or 1)
                ContentHolder(state, categoryAdapter, onEvent, composer, updatedChanged)
            }
            1 -> {
                val text = this.first as String
                val emoji = this.second as String
                val callback = this.third as () -> Unit
                val updatedChanged = updateChangedFlags(this.changed or 1)
                ComposeAndroidHelpers.EmojiButton(text, emoji, callback, composer, updatedChanged)
            }
            2 -> {
                val item = this.first as ClickableItem
                val function = this.third as Function1<*, *>
                val updatedChanged = updateChangedFlags(this.changed or 1)
                listItemRow(item, function, this.second as Modifier, composer, updatedChanged)
            }
            3 -> {
                val userItem = this.first as UserItem
                val editAction = this.second as () -> Unit
                val updatedChanged = updateChangedFlags(this.changed or 1)
                // Branch 3 and the else branch take their Modifier from third, unlike branch 2,
                // which takes it from second.
                UserItemRow(userItem, editAction, this.third as Modifier, composer, updatedChanged)
            }
            else -> {
                val title = this.first as String
                val onBackClick = this.second as () -> Unit
                val updatedChanged = updateChangedFlags(this.changed or 1)
                TopBar(title, onBackClick, this.third as Modifier, composer, updatedChanged)
            }
        }
    }
}
