/*
 * Renders one row of a lazy list for the item at the given index. Kind 0 treats items as
 * NotificationCenterItem rows and draws either a styled title or a clickable notification. Any
 * other kind treats them as MapListItem rows and picks a composable by subtype. Click handlers are
 * built from onItemClick as CallbackAdapter or MapItemClickHandler instances and kept in the
 * composer's remembered slots, so recomposition reuses them until onItemClick itself changes. On
 * the normal paths, each replaceable group that is started is also ended, which the composer needs
 * to keep its slot table aligned.
 */
package app.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.screen.MapEmptyItem
import app.map.screen.MapHeaderItem
import app.map.screen.MapItem
import app.map.screen.MapItemClickHandler
import app.map.screen.MapListItem
import app.map.screen.MapLoadingItem
import app.map.screen.SpacerItem
import app.map.screen.UserItem
import app.theme2.LocalThemeColors
import app.theme2.LocalTypography
import app.ui.finder.ViewFinder
import app.ui.text.TextComponent
import app.ui.util2.NotificationItem
import app.util4.LoadMoreContainer
import app.util5.ProgressColumn
import app.util6.AppHelpers
import com.bumptech.glide.EmptyMapsContent
import com.bumptech.glide.MapCard
import kotlin.NoWhenBranchMatchedException

// Item content of a lazy list; kind selects which list the items belong to.
class NotificationListContent(
    private val items: List<Any>,
    private val onItemClick: (Any) -> Unit,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The four arguments arrive untyped: the item scope, the row index, the composer and the
        // caller's change bits. A wrong type throws at the cast.
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the scope's bits in changed are zero, the composer is asked directly and adds 4 if
        // the scope changed, or 2 if it did not.
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // The same check is made for index in the next bits, adding 32 if it changed or 16 if not.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The row skips only when the masked bits equal 146. For changed = 0 with both values
        // unchanged, dirty is 18, and 18 and 0x2db is 18, so the row recomposes. A skip needs
        // changed to already carry 128.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Any kind other than 0 takes the map branch, not only kind 1.
        when (kind) {
            0 -> {
                // Throws IndexOutOfBoundsException if index is past the end of items, and
                // ClassCastException if the element is not a NotificationCenterItem.
                val item = items[index] as NotificationCenterItem
                composer.startReplaceableGroup(-1002753467)
                // isTitle chooses between a plain text header with no click handling and an
                // interactive notification row.
                if (item.isTitle) {
                    composer.startReplaceableGroup(-1002716082)
                    composer.startReplaceableGroup(-908444067)
                    // Typography and colours are read from composition locals, so the header
                    // follows whatever theme is provided above this list.
                    val typography = composer.consume(LocalTypography)
                    composer.endReplaceableGroup()
                    val style = typography.label
                    composer.startReplaceableGroup(-37029815)
                    val grayscale = composer.consume(LocalThemeColors).grayscale
                    composer.endReplaceableGroup()
                    val color = grayscale.secondary
                    val modifier = Modifier.padding(start = 24.dp, top = 8.dp, bottom = 10.dp)
                    TextComponent.text(
                        item.title, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65528
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1002297675)
                    composer.startReplaceableGroup(106216766)
                    // The adapter is rebuilt only on the first composition, when the slot is
                    // Composer.Empty, or when onItemClick differs from last time. Otherwise
                    // NotificationItem receives the same instance, which keeps its input stable.
                    val callbackChanged = composer.changed(onItemClick)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === Composer.Empty) {
                        // Kind 0 turns the clicked NotificationCenterItem into ItemClicked before
                        // it reaches onItemClick.
                        onClick = CallbackAdapter(0, onItemClick)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    NotificationItem.render(item, onClick as (Any?) -> Unit, composer, 8)
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            }
            else -> {
                // The same index and cast rules as kind 0 apply, but the element must be a
                // MapListItem.
                val item = items[index] as MapListItem
                composer.startReplaceableGroup(1613459254)
                // Header, user and card rows are matched by type, while SpacerItem, MapEmptyItem
                // and MapLoadingItem are matched by equality.
                when (item) {
                    is MapHeaderItem -> {
                        composer.startReplaceableGroup(467689706)
                        composer.startReplaceableGroup(467692419)
                        val callbackChanged = composer.changed(onItemClick)
                        var onIndexClick = composer.rememberedValue()
                        if (callbackChanged || onIndexClick === Composer.Empty) {
                            // Kind 1 converts the header's numeric argument into MapIndexClicked.
                            onIndexClick = CallbackAdapter(1, onItemClick)
                            composer.updateRememberedValue(onIndexClick)
                        }
                        composer.endReplaceableGroup()
                        AppHelpers.mapHeader(
                            item,
                            onIndexClick as (Any?) -> Unit,
                            with(scope) { Modifier.fillMaxWidth().padding(top = 4.dp).animateItem() },
                            composer,
                            0
                        )
                        composer.endReplaceableGroup()
                    }
                    SpacerItem -> {
                        composer.startReplaceableGroup(467703001)
                        LoadMoreContainer.spacer(Modifier.height(12.dp), composer)
                        composer.endReplaceableGroup()
                    }
                    MapEmptyItem -> {
                        composer.startReplaceableGroup(467706085)
                        composer.startReplaceableGroup(467707673)
                        val callbackChanged = composer.changed(onItemClick)
                        var onAction = composer.rememberedValue()
                        if (callbackChanged || onAction === Composer.Empty) {
                            // The handler is used as a () -> Unit, so the empty-state action and
                            // the user row below get zero-argument callbacks instead of adapters.
                            onAction = MapItemClickHandler(onItemClick, 0)
                            composer.updateRememberedValue(onAction)
                        }
                        composer.endReplaceableGroup()
                        EmptyMapsContent.render(
                            onAction as () -> Unit,
                            with(scope) { Modifier.fillMaxWidth().animateItem() },
                            composer,
                            0,
                            0
                        )
                        composer.endReplaceableGroup()
                    }
                    is UserItem -> {
                        composer.startReplaceableGroup(467716718)
                        composer.startReplaceableGroup(467719639)
                        val callbackChanged = composer.changed(onItemClick)
                        var onUserClick = composer.rememberedValue()
                        if (callbackChanged || onUserClick === Composer.Empty) {
                            // Uses handler kind 1 rather than the empty-state kind 0; both still
                            // forward through onItemClick.
                            onUserClick = MapItemClickHandler(onItemClick, 1)
                            composer.updateRememberedValue(onUserClick)
                        }
                        composer.endReplaceableGroup()
                        ViewFinder.userItem(
                            item,
                            onUserClick as () -> Unit,
                            with(scope) { Modifier.fillMaxWidth().animateItem() },
                            composer,
                            8
                        )
                        composer.endReplaceableGroup()
                    }
                    is MapItem -> {
                        composer.startReplaceableGroup(1614683288)
                        val modifier = with(scope) { Modifier.fillMaxWidth().animateItem() }
                        composer.startReplaceableGroup(467734265)
                        // There are two independent remembered slots, one per adapter: kind 2
                        // wraps the value as OnMapClicked and kind 3 as OnManageMapClicked. Each
                        // slot is refreshed by its own changed check of the same onItemClick.
                        val callbackChanged = composer.changed(onItemClick)
                        var onMapClick = composer.rememberedValue()
                        if (callbackChanged || onMapClick === Composer.Empty) {
                            onMapClick = CallbackAdapter(2, onItemClick)
                            composer.updateRememberedValue(onMapClick)
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(467731327)
                        val manageCallbackChanged = composer.changed(onItemClick)
                        var onManageClick = composer.rememberedValue()
                        if (manageCallbackChanged || onManageClick === Composer.Empty) {
                            onManageClick = CallbackAdapter(3, onItemClick)
                            composer.updateRememberedValue(onManageClick)
                        }
                        composer.endReplaceableGroup()
                        MapCard.render(
                            item,
                            onMapClick as (Any?) -> Unit,
                            onManageClick as (Any?) -> Unit,
                            modifier,
                            composer,
                            8
                        )
                        composer.endReplaceableGroup()
                    }
                    MapLoadingItem -> {
                        composer.startReplaceableGroup(467743142)
                        // The loading row has no callback; it only fills the width and animates
                        // with the list.
                        ProgressColumn.render(with(scope) { Modifier.fillMaxWidth().animateItem() }, composer, 0)
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        // An unmatched MapListItem subtype ends here: the empty group is closed
                        // and NoWhenBranchMatchedException is thrown.
                        composer.startReplaceableGroup(467689069)
                        composer.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                composer.endReplaceableGroup()
            }
        }
        return Unit
    }
}
