// Out of the build. The kinds of PinScrollListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of PinScrollListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// PinScrollListener.kt, first commit lines 3-6:
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

// PinScrollListener.kt, first commit lines 8-12:
import app.map2.MapFragment
import app.map2.SelectMapStepLambda
import app.tags.EditCategoryFragment
import app.ui.anim.KeyboardShowRunnable
import app.ui.anim.OneShotFocusListener

// PinScrollListener.kt, first commit lines 14-19:
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.scenes.map.paywall.newPaywall.PricingPageSlider
import kotlin.math.min
import kotlinx.coroutines.launch
import mapfeature.FeatureUtils
import mapper.ErrorMapper

// PinScrollListener.kt, first commit lines 33-78:
            0 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val fragment = target as HomeFragment
                val manager = fragment.binding!!.rvCards.layoutManager as? LinearLayoutManager
                val snapView = if (manager != null) fragment.snapHelper?.findSnapView(manager) else null
                // A missing layout manager or snap view gives -1, so nothing is selected.
                val position = if (manager != null && snapView != null) manager.getPosition(snapView) else -1
                if (position > -1) {
                    val item = fragment.cardsAdapter.itemAt(position)
                    if (item is StepItem) {
                        val feature = fragment.currentFeature
                        if (feature != null) {
                            val card = item.card
                            // Runs only when the snapped card differs from the current feature, so
                            // settling on the already selected card does nothing.
                            if (FeatureUtils.featureId(feature) != card.id) {
                                // Select the snapped card's feature, loading it if it is not among the loaded ones
                                val viewModel = fragment.viewModel
                                val id = card.id
                                // A loaded feature is selected directly; otherwise findFeature is
                                // tried, its attachments preloaded, and the selection posted only
                                // when pinState is non-null.
                                val loaded = viewModel.loadedFeatures?.firstOrNull { FeatureUtils.featureId(it) == id }
                                if (loaded != null) {
                                    viewModel.selectedFeature.k(loaded)
                                } else {
                                    val found = viewModel.findFeature(id)
                                    if (found != null) {
                                        val attachmentList = FeatureUtils.toPinCard(found).attachmentList
                                        ErrorMapper.preloadAttachments(viewModel.workManager, attachmentList)
                                        val pinState = viewModel.pinState
                                        if (pinState != null) {
                                            viewModel.pinSelection.k(PinSelection(found, pinState))
                                        }
                                    }
                                }
                                val stepViewModel = fragment.viewModel
                                // The step is selected even when no feature was found for the
                                // card.
                                stepViewModel.viewModelScope.launch {
                                    SelectStepLambda(stepViewModel, card)
                                }
                            }
                        }
                    }
                }
            }

// PinScrollListener.kt, first commit lines 84-201:
            3 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val fragment = target as MapFragment
                val manager = fragment.binding!!.rvCards.layoutManager as? LinearLayoutManager
                val snapView = if (manager != null) fragment.snapHelper?.findSnapView(manager) else null
                val position = if (manager != null && snapView != null) manager.getPosition(snapView) else -1
                if (position > -1) {
                    val item = fragment.cardsAdapter.itemAt(position)
                    if (item is StepItem) {
                        val feature = fragment.currentFeature
                        if (feature != null) {
                            val card = item.card
                            if (FeatureUtils.featureId(feature) != card.id) {
                                // Select the snapped card's feature, loading it if it is not among the loaded ones
                                val viewModel = fragment.viewModel
                                val id = card.id
                                // Unlike kind 0, any running featureJob is cancelled before a new
                                // selection.
                                viewModel.featureJob?.cancel()
                                val loaded = viewModel.loadedFeatures?.firstOrNull { FeatureUtils.featureId(it) == id }
                                if (loaded != null) {
                                    viewModel.selectedFeature.k(loaded)
                                } else {
                                    val found = viewModel.findFeature(id)
                                    if (found != null) {
                                        val attachmentList = FeatureUtils.toPinCard(found).attachmentList
                                        ErrorMapper.preloadAttachments(viewModel.workManager, attachmentList)
                                        val pinState = viewModel.pinState
                                        if (pinState != null) {
                                            viewModel.pinSelection.k(PinSelection(found, pinState))
                                        }
                                    }
                                }
                                val stepViewModel = fragment.viewModel
                                stepViewModel.viewModelScope.launch {
                                    SelectMapStepLambda(card, stepViewModel)
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as EditCategoryFragment
                // currentTime acts as a one-shot flag: it is cleared after the first idle, so
                // later scrolls do not refocus.
                if (fragment.currentTime && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Focus the input of the last tag row and show the keyboard
                    val lastItem = fragment.binding!!.rvTags.children.last()
                    val editInput = lastItem.findViewById<View>(R.id.etOtherTag)
                    editInput.requestFocus()
                    // The keyboard is shown only when the view holds window focus and actually
                    // took focus; without window focus, showing is deferred to a one-shot
                    // window-focus listener.
                    if (editInput.hasWindowFocus()) {
                        if (editInput.isFocused) {
                            editInput.post(KeyboardShowRunnable(editInput, 0))
                        }
                    } else {
                        editInput.viewTreeObserver.addOnWindowFocusChangeListener(OneShotFocusListener(editInput))
                    }
                    fragment.currentTime = false
                }
            }
            5 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                (target as PricingPageSlider).listener.onScrollIdle()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == 2) {
            val scrollX = recyclerView.computeHorizontalScrollOffset()
            val scrollY = recyclerView.computeVerticalScrollOffset()
            val scrollBarVi = target as Y3.r_2
            val verticalScrollRange = scrollBarVi.s.computeVerticalScrollRange()
            val verticalScrollRangeWithoutPadding = scrollBarVi.r
            val minScrollBarThickness = scrollBarVi.a
            // True only when the range exceeds the unpadded range and the unpadded range is at
            // least minScrollBarThickness; the horizontal flag below follows the same rule.
            scrollBarVi.t =
                verticalScrollRange - verticalScrollRangeWithoutPadding > 0 && verticalScrollRangeWithoutPadding >= minScrollBarThickness
            val horizontalScrollRange = scrollBarVi.s.computeHorizontalScrollRange()
            val horizontalScrollRangeWithoutPadding = scrollBarVi.q
            scrollBarVi.u =
                horizontalScrollRange - horizontalScrollRangeWithoutPadding > 0 && horizontalScrollRangeWithoutPadding >= minScrollBarThickness
            
            // Neither axis qualifies: offsets are left as they were, and l(0) is called only if v
            // is not already 0.
            if (!scrollBarVi.t && !scrollBarVi.u) {
                if (scrollBarVi.v != 0) {
                    scrollBarVi.l(0)
                }
                return
            }
            if (scrollBarVi.t) {
                // Example: verticalScrollRange 2000, unpadded 500, scrollY 750 gives 500 × (750 +
                // 250) / 2000 = 250; the length below is min(500, 500 × 500 / 2000) = 125, using
                // integer division.
                val midPointOffsetRatio =
                    verticalScrollRangeWithoutPadding.toFloat() * (scrollY.toFloat() + verticalScrollRangeWithoutPadding.toFloat() / 2.0f) / verticalScrollRange.toFloat()
                scrollBarVi.l = midPointOffsetRatio.toInt()
                scrollBarVi.k = min(
                    verticalScrollRangeWithoutPadding,
                    verticalScrollRangeWithoutPadding * verticalScrollRangeWithoutPadding / verticalScrollRange
                )
            }
            if (scrollBarVi.u) {
                val calculatedPositionPredicate = horizontalScrollRangeWithoutPadding.toFloat() * (scrollX.toFloat() + horizontalScrollRangeWithoutPadding.toFloat() / 2.0f) / horizontalScrollRange.toFloat()
                scrollBarVi.o = calculatedPositionPredicate.toInt()
                scrollBarVi.n = min(
                    horizontalScrollRangeWithoutPadding,
                    horizontalScrollRangeWithoutPadding * horizontalScrollRangeWithoutPadding / horizontalScrollRange
                )
            }
            // l(1) is called only when v is 0 or 1; other values of v are left alone.
            if (scrollBarVi.v == 0 || scrollBarVi.v == 1) {
                scrollBarVi.l(1)
            }
