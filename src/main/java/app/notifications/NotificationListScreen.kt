/*
 * Builds the notification list in two layers chosen by kind. A non-zero kind wraps the content in
 * LoadMoreContainer, driven by state.showLoading and a remembered refresh callback, and passes a
 * kind 0 instance of this class as that content. Kind 0 receives the scroll state and lays out a
 * lazy column whose items come from NotificationListItems, built from the same state and onClick.
 */
package app.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import auth.signup.EventDispatchLambda
import app.dispatch2.EventDispatcher
import app.lists.NotificationListItems
import app.ui.layout.ContainerScope
import app.ui.lazy.LazyListLayout
import app.ui.lazy.ListScrollState
import app.util4.LoadMoreContainer

class NotificationListScreen(
    private val state: NotificationsState,
    private val onClick: EventDispatcher,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val listState = p1 as ListScrollState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(listState)) 4 else 2)
                }
                // With listState unchanged the check adds 2, and the skip also needs 16 from the
                // caller, since changed and 0x5b must be exactly 18.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LazyListLayout.column(
                        null, listState, null, false, null, null, null, false,
                        NotificationListItems(7, state, onClick), composer, (changed shl 3) and 0x70, 253
                    )
                }
            }
            else -> {
                p1 as ContainerScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Unlike kind 0, the scope is never checked with the composer, so the skip rests
                // only on the caller's bits.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val showLoading = state.showLoading
                    composer.startReplaceableGroup(1221571109)
                    val callbackChanged = composer.changed(onClick)
                    var onRefresh = composer.rememberedValue()
                    // Remembered like the list adapters: EventDispatchLambda 20 is rebuilt only on
                    // first composition or when onClick changes.
                    if (callbackChanged || onRefresh === Composer.Empty) {
                        onRefresh = EventDispatchLambda(20, onClick)
                        composer.updateRememberedValue(onRefresh)
                    }
                    composer.endReplaceableGroup()
                    LoadMoreContainer.container(
                        showLoading,
                        onRefresh as () -> Unit,
                        0,
                        composableLambda(composer, -836481849, true, NotificationListScreen(state, onClick, 0)),
                        composer,
                        3072
                    )
                }
            }
        }
        return Unit
    }
}
