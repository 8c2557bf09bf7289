package app.actions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.viewModelScope
import app.address.StepHpawAdapter
import app.address.StepProfileMoreInfoFragment
import app.binding.ChoiceFormBinding
import app.binding.ChoiceSheetBinding
import app.client.ClientSettings
import app.createpost.CreateReviewBottomSheet
import app.createpost.CreateReviewViewModel
import app.createpost.FinishWithResult
import app.di2.AppLifecycleObserver
import app.dialog.UndoChangesDialog
import app.dispatch3.ErrorSink
import app.emoji.EmojiBitmapCache
import app.emoji.IosEmoji
import app.emoji.manager.EmojiConfig
import app.emoji.task.EmojiDrawableTask
import app.explore.adapter.ExploreAdapter
import app.explore.model.SearchCategoryAction
import app.feed.MapUpdateAdapter
import app.feed.PlaceCategoryAdapter
import app.syrarix.NewStepsInsightFragment
import app.interop.ServiceClient
import app.interop.ServiceHolder
import app.interop.SharedHelpers
import app.map.search.RecommendSearchFragment
import app.map.style.CategoryAdapter
import app.map.style.CategoryCheckedListener
import app.map.style.SelectCategoriesFragment
import app.map2.MapFragment
import app.map.viewmodel.MapUpdateViewHolder
import app.onboarding.EventFragment
import app.place.HelpWhenOrderingFragment
import app.place.WeCheckEverythingFragment
import app.search.MapFeedBridge
import app.search.adapter.SearchResultAdapter
import app.search.categories.CategoriesAdapter
import app.search.categories.CategorySelectionHandler
import app.search.categories.SearchCategoryFragment
import ui.sensitivity.AskSensitivityBlueFragment
import ui.sensitivity.AskSensitivityFragment
import app.settings.RemoveAccountDialog
import app.settings.SaveSelectionTask
import ui.sensitivity.ScreenViewModel
import app.settings.StoreSelectionTask
import app.share2.ShareInfo
import app.share2.ShareViewModel
import app.steps.explore.ExploreMapsAdapter
import app.adapter.diff.TagEditAdapter
import app.tags.TagEditViewHolder
import app.paywall.TermsViewHolder
import app.ui.dialog.TextWithButtonItem
import ui.post.AttachmentAdapter
import app.recommend.ui.RecommendationAdapter
import gallery.folders.GalleryFolderBottomSheet
import app.util.BundleUtils
import app.util5.AppUtils
import com.steps.app.steps.v3.StepApp
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import com.steps.app.steps.v3.ui.views.ReviewView
import com.steps.app.steps.v3.ui.views.stepCard.PinCardView
import java.lang.ref.SoftReference
import kotlinx.coroutines.launch

/**
 * Each kind returns either Unit or a newly built object. Kinds not listed, negative ones included,
 * fall to the last branch, and a target of the wrong type throws ClassCastException.
 */
class ActionThunk(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as View).invalidate()
                Unit
            }
            1 -> {
                CategoryAdapter(CategoryCheckedListener(target as SelectCategoriesFragment))
            }
            2 -> {
                (target as HelpWhenOrderingFragment).closeFragment()
                Unit
            }
            3 -> {
                val fragment = target as WeCheckEverythingFragment
                fragment.closeFragment()
                Unit
            }
            4 -> {
                (target as PlaceCategoryAdapter).recommendCallback.invoke()
                Unit
            }
            5 -> {
                AppLifecycleObserver(target as StepApp)
            }
            6 -> {
                (target as TagEditAdapter).onEditClick.invoke()
                Unit
            }
            7 -> {
                StepHpawAdapter((target as StepProfileMoreInfoFragment).resultListener)
            }
            8 -> {
                (target as GalleryFolderBottomSheet).dismiss()
                Unit
            }
            9 -> {
                val fragment = target as CreateReviewBottomSheet
                val vm = fragment.viewModel.value as CreateReviewViewModel
                val text = vm.text
                val items = vm.items
                // ArrayList copies the items, so the result does not share the view model's list.
                vm.handle(FinishWithResult(text, ArrayList(items)))
                Unit
            }
            10 -> {
                ReviewView.advanceAttachment((target as AttachmentAdapter).owner.view as ReviewView)
                Unit
            }
            11 -> {
                val task = target as EmojiDrawableTask
                // Throws unless emoji support is installed and a provider is set.
                EmojiConfig.verifyInstalled()
                EmojiConfig.provider!!
                val core = task.emoji as? IosEmoji
                    ?: throw IllegalArgumentException("emoji needs to be of type IosEmoji".toString())
                val x = core.x
                val y = core.y
                val key = Point(x, y)
                // Cropped bitmaps are cached by (x, y), so each cell is cut only once while it
                // stays cached.
                val cachedBitmap = EmojiBitmapCache.bitmapCache.get(key)
                val bitmap: Bitmap
                val drawable: BitmapDrawable
                if (cachedBitmap != null) {
                    bitmap = cachedBitmap
                    drawable = BitmapDrawable(task.context.resources, bitmap)
                } else {
                    val cache = EmojiBitmapCache.sheetRefs
                    // A SoftReference may be cleared under memory pressure, so get() can return
                    // null and the sheet is decoded again.
                    var cached = cache[x]?.get()
                    if (cached == null) {
                        synchronized(EmojiBitmapCache.lock) {
                            // Re-checked under the lock so only one thread decodes a sheet when
                            // several miss at once.
                            cached = cache[x]?.get()
                            if (cached == null) {
                                cached = BitmapFactory.decodeResource(task.context.resources, EmojiBitmapCache.sheetResources[x])
                                cache[x] = SoftReference(cached)
                            }
                        }
                    }
                    val sprite = cached!!
                    // each sprite cell is 64px with a 1px border
                    val scaledBitmap = Bitmap.createBitmap(sprite, 1, y * 66 + 1, 64, 64)
                    EmojiBitmapCache.bitmapCache.put(key, scaledBitmap)
                    bitmap = scaledBitmap
                    drawable = BitmapDrawable(task.context.resources, bitmap)
                }
                // toInt truncates, so a size of 31.8 gives 31-pixel bounds.
                val sizePx = task.size.toInt()
                drawable.setBounds(0, 0, sizePx, sizePx)
                drawable
            }
            12 -> {
                (target as RecommendationAdapter).onViewAllClickListener.onViewAll()
                Unit
            }
            13 -> {
                var emoji = target as IosEmoji
                // Walks to the root emoji. The base chain has to end, or this loop never returns.
                while (emoji.base != null) {
                    emoji = emoji.base!!
                }
                emoji
            }
            14 -> {
                val action = (target as ExploreAdapter).item as SearchCategoryAction?
                action?.dispatch()
                Unit
            }
            15 -> {
                (target as ExploreMapsAdapter).wipListener.onWipClick()
                Unit
            }
            16 -> {
                CategoriesAdapter(CategorySelectionHandler((target as SearchCategoryFragment).viewModel))
            }
            17 -> {
                val fragment = target as RecommendSearchFragment
                val repo = fragment.measureSystemRepository
                SearchResultAdapter(repo.getMeasureSystem(), fragment.adapterHelper)
            }
            18 -> {
                val fragment = target as RemoveAccountDialog
                // The result is sent before dismiss so it goes out while the fragment is still
                // attached.
                AppUtils.sendFragmentResult(fragment, "REMOVE_USER_KEY", BundleUtils.emptyBundle())
                fragment.dismiss()
                Unit
            }
            19 -> {
                SharedHelpers.openUrl(target as Context, "http://www.vendor.example")
                Unit
            }
            20 -> {
                val holder = target as MapUpdateViewHolder
                // -1 means the holder has no position, and then nothing is dispatched.
                if (holder.currentPosition() != -1) {
                    val position = holder.currentPosition()
                    val outerAdapter = holder.owner.adapter as MapUpdateAdapter
                    val bridge = outerAdapter.listener as MapFeedBridge
                    bridge.dispatchActivity(outerAdapter.differ.items[position] as MapUpdateModel)
                }
                Unit
            }
            21 -> {
                val listener = ErrorSink(target as EventFragment)
                val dialog = UndoChangesDialog()
                dialog.listener = listener
                dialog
            }
            22 -> {
                target as MainActivity
                // The shared instance is created once under the class lock. When
                // applicationContext is null the activity itself is used.
                synchronized(SharedHelpers::class.java) {
                    if (SharedHelpers.instance == null) {
                        SharedHelpers.instance = ServiceHolder(
                            ClientSettings(target.applicationContext ?: target, false)
                        )
                    }
                    SharedHelpers.instance
                }!!.component.provide() as ServiceClient
            }
            23 -> {
                val holder = target as TagEditViewHolder
                val tag = holder.tag
                // Does nothing without a tag, or when the listener reference yields null.
                if (tag != null) {
                    holder.tagDeleteListener.get()?.invoke(tag)
                }
                Unit
            }
            24 -> {
                val item = target as TextWithButtonItem
                val action = item.listener
                val fragment = action.fragment as MapFragment
                val info = action.shareInfo as ShareInfo
                // When info.from is null the event is tracked under "cards_under_map".
                fragment.tracker().trackEvent(
                    info.from ?: "cards_under_map",
                    "place",
                    "native_share_sheet"
                )
                val shareViewModel = fragment.shareViewModelLazy
                (shareViewModel.value as ShareViewModel).updateShareInfo(info)
                (shareViewModel.value as ShareViewModel).shareGeneric()
                Unit
            }
            25 -> {
                (target as NewStepsInsightFragment).closeFragment()
                Unit
            }
            26 -> {
                (target as PinCardView).listener?.onPinClicked()
                Unit
            }
            27 -> {
                val holder = target as TermsViewHolder
                SharedHelpers.openPrivacyPolicy(holder.root.context)
                Unit
            }
            28 -> {
                val fragment = target as AskSensitivityBlueFragment
                val viewModel = fragment.viewModel.value as ScreenViewModel
                // binding!! throws once the binding is null. The checked id is passed as is, and a
                // RadioGroup reports -1 when nothing is checked.
                val checkedRadioButtonId = (fragment.binding!! as ChoiceFormBinding).options.checkedRadioButtonId
                viewModel.viewModelScope.launch(block = SaveSelectionTask(viewModel, checkedRadioButtonId, null))
                Unit
            }
            else -> {
                val fragment = target as AskSensitivityFragment
                val viewModel = fragment.viewModel.value as ScreenViewModel
                // Same as the previous kind, but with the sheet binding and StoreSelectionTask.
                val checkedRadioButtonId = (fragment.binding!! as ChoiceSheetBinding).options.checkedRadioButtonId
                viewModel.viewModelScope.launch(block = StoreSelectionTask(viewModel, checkedRadioButtonId, null))
                Unit
            }
        }
    }
}
