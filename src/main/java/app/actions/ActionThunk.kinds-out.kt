// Out of the build. The kinds of ActionThunk that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ActionThunk.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ActionThunk.kt, first commit lines 4-7:
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable

// ActionThunk.kt, first commit lines 9-17:
import androidx.lifecycle.viewModelScope
import app.address.StepHpawAdapter
import app.address.StepProfileMoreInfoFragment
import app.binding.ChoiceFormBinding
import app.binding.ChoiceSheetBinding
import app.client.ClientSettings
import app.createpost.CreateReviewBottomSheet
import app.createpost.CreateReviewViewModel
import app.createpost.FinishWithResult

// ActionThunk.kt, first commit lines 19-21:
import app.dialog.UndoChangesDialog
import app.dispatch3.ErrorSink
import app.emoji.EmojiBitmapCache

// ActionThunk.kt, first commit lines 23-26:
import app.emoji.manager.EmojiConfig
import app.emoji.task.EmojiDrawableTask
import app.explore.adapter.ExploreAdapter
import app.explore.model.SearchCategoryAction

// ActionThunk.kt, first commit lines 43-52:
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

// ActionThunk.kt, first commit lines 66-68:
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import com.steps.app.steps.v3.ui.views.ReviewView

// ActionThunk.kt, first commit lines 91-99:
            3 -> {
                val fragment = target as WeCheckEverythingFragment
                fragment.closeFragment()
                Unit
            }
            4 -> {
                (target as PlaceCategoryAdapter).recommendCallback.invoke()
                Unit
            }

// ActionThunk.kt, first commit lines 107-109:
            7 -> {
                StepHpawAdapter((target as StepProfileMoreInfoFragment).resultListener)
            }

// ActionThunk.kt, first commit lines 114-176:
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

// ActionThunk.kt, first commit lines 185-209:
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

// ActionThunk.kt, first commit lines 217-219:
                if (holder.currentPosition() != -1) {
                    val position = holder.currentPosition()
                    val outerAdapter = holder.owner.adapter as MapUpdateAdapter

// ActionThunk.kt, first commit lines 225-243:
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

// ActionThunk.kt, first commit lines 256-258:
                val fragment = action.fragment as MapFragment
                val info = action.shareInfo as ShareInfo
                // When info.from is null the event is tracked under "cards_under_map".

// ActionThunk.kt, first commit lines 269-272:
            25 -> {
                (target as NewStepsInsightFragment).closeFragment()
                Unit
            }

// ActionThunk.kt, first commit lines 277-290:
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

// ActionThunk.kt, first commit lines 292-296:
                val fragment = target as AskSensitivityFragment
                val viewModel = fragment.viewModel.value as ScreenViewModel
                // Same as the previous kind, but with the sheet binding and StoreSelectionTask.
                val checkedRadioButtonId = (fragment.binding!! as ChoiceSheetBinding).options.checkedRadioButtonId
                viewModel.viewModelScope.launch(block = StoreSelectionTask(viewModel, checkedRadioButtonId, null))
