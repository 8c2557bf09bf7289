/*
 * Bundles a target object and an integer kind into a zero-argument function, so one class can
 * stand in for many small callbacks. invoke casts target to the type that kind expects and then
 * either performs an action and returns Unit, or builds and returns a new object. Any kind that is
 * not listed falls to the last branch, which treats target as a NewStepsInsightFragment. A target
 * of the wrong type for its kind throws ClassCastException at the cast.
 */
package app.actions

import android.content.Context
import android.view.View
import app.di2.AppLifecycleObserver
import app.emoji.IosEmoji
import app.feed.MapUpdateAdapter
import app.syrarix.NewStepsInsightFragment
import app.interop.SharedHelpers
import app.map.style.CategoryAdapter
import app.map.style.CategoryCheckedListener
import app.map.style.SelectCategoriesFragment
import app.map2.MapFragment
import app.map.viewmodel.MapUpdateViewHolder
import app.place.HelpWhenOrderingFragment
import app.search.MapFeedBridge
import app.search.dispatchActivity
import app.share2.ShareInfo
import app.share2.ShareViewModel
import app.adapter.diff.TagEditAdapter
import app.tags.TagEditViewHolder
import app.ui.dialog.TextWithButtonItem
import gallery.folders.GalleryFolderBottomSheet
import com.steps.app.steps.v3.StepApp
import com.steps.app.steps.v3.ui.views.stepCard.PinCardView
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

/**
 * Both fields are fixed at construction: target is held as Any? and cast separately in each
 * branch, and kind alone picks which branch invoke runs.
 */
class ActionThunk(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as View).invalidate()
                Unit
            }
            1 -> {
                // Unlike most kinds, this one returns a value: a new adapter whose check listener
                // wraps the fragment.
                CategoryAdapter(CategoryCheckedListener(target as SelectCategoriesFragment))
            }
            2 -> {
                (target as HelpWhenOrderingFragment).closeFragment()
                Unit
            }
            5 -> {
                // Also returns a value, a new observer built around the application object.
                AppLifecycleObserver(target as StepApp)
            }
            6 -> {
                (target as TagEditAdapter).onEditClick.invoke()
                Unit
            }
            8 -> {
                (target as GalleryFolderBottomSheet).dismiss()
                Unit
            }
            13 -> {
                // Follows base links to the end of the chain and returns that last emoji. For
                // example, A whose base is B, where B has no base, yields B; an emoji with no base
                // is returned unchanged.
                var emoji = target as IosEmoji
                while (emoji.base != null) {
                    emoji = emoji.base!!
                }
                emoji
            }
            19 -> {
                SharedHelpers.openUrl(target as Context, "http://www.vendor.example")
                Unit
            }
            20 -> {
                val holder = target as MapUpdateViewHolder
                // -1 is RecyclerView.NO_POSITION, so a holder without a bound adapter position
                // ignores the click.
                if (holder.bindingAdapterPosition != -1) {
                    val position = holder.bindingAdapterPosition
                    val outerAdapter = holder.bindingAdapter as MapUpdateAdapter
                    val bridge = outerAdapter.listener as MapFeedBridge
                    // The item at the holder's position is cast to MapUpdateModel and passed to
                    // the adapter's listener, which must be a MapFeedBridge or the cast throws.
                    bridge.dispatchActivity(outerAdapter.currentList[position] as MapUpdateModel)
                }
                Unit
            }
            23 -> {
                val holder = target as TagEditViewHolder
                val tag = holder.tag
                if (tag != null) {
                    // Nothing happens if the holder has no tag or if tagDeleteListener.get()
                    // yields null.
                    holder.tagDeleteListener.get()?.invoke(tag)
                }
                Unit
            }
            24 -> {
                val item = target as TextWithButtonItem
                val action = item.listener
                // The item's listener is a pair: first is the MapFragment and second is the
                // ShareInfo to share.
                val fragment = action.first as MapFragment
                val info = action.second as ShareInfo
                // When info.origin is null the event is tracked under "cards_under_map".
                fragment.tracker().trackEvent(
                    info.origin ?: "cards_under_map",
                    "place",
                    "native_share_sheet"
                )
                // The same lazy view model receives this item's info before shareGeneric is called
                // on it.
                val shareViewModel = fragment.shareViewModelLazy
                (shareViewModel.value as ShareViewModel).updateShareInfo(info)
                (shareViewModel.value as ShareViewModel).shareGeneric()
                Unit
            }
            26 -> {
                (target as PinCardView).listener?.onPinClicked()
                Unit
            }
            else -> {
                (target as NewStepsInsightFragment).closeFragment()
                Unit
            }
        }
    }
}
