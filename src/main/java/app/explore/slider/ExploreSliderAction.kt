/*
 * Runs one of several ExploreSlider sheet operations, picked by caseId, as a () -> Unit. Case 0
 * measures the explore list after a delay and sets the half-expanded ratio, peek height and list
 * padding; case 1 cycles the sheet state; cases 2 and 3 swap between rvExplore and contentRoot and
 * select a tab; other values only fade a view in. All state read or written, such as scrollJob,
 * behavior and ignoreStateChanges, lives on the slider.
 */
package app.explore.slider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.interop.intDpToPx
import app.swipe.SlideAction
import app.ui.util.ViewHelpers
import app.util.vibratePattern
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreSliderAction(
    val slider: ExploreSlider,
    val caseId: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseId) {
            0 -> with(slider) {
                // Stored in scrollJob and run on the main thread after a 100 ms delay. It ends
                // silently when exploreInfoData is null.
                scrollJob = scope.launch(Dispatchers.Main) {
                    delay(100)
                    val info = exploreInfoData ?: return@launch
                    val screenHeight = context.resources.displayMetrics.heightPixels
                    var firstImageBottom = 0
                    var bottomY = 0
                    // Keeps the bottom of the first non-null I(i) result with view type 3..6; if
                    // none matches, the last non-null result's bottom stands, or 0 if all are
                    // null.
                    for (i in 0 until info.itemCount()) {
                        val vh = binding.rvExplore.I(i)
                        val type = info.getItemViewType(i)
                        if (vh != null) {
                            if (type in 3..6) {
                                firstImageBottom = vh.itemView.bottom
                                break
                            }
                            firstImageBottom = vh.itemView.bottom
                        }
                    }
                    // Records the last attached child with a positive bottom; getChildAt returns
                    // null past the child count.
                    for (i in 0 until info.itemCount()) {
                        binding.rvExplore.getChildAt(i)?.let {
                            val bottom = it.bottom
                            if (bottom > 0) {
                                bottomY = bottom
                            }
                        }
                    }
                    // Example: list top 200, item bottom 600 and top inset 80 on a 2400 px screen
                    // give withNav 880 and a ratio of about 0.367.
                    val trueHalfPeek = binding.rvExplore.top + firstImageBottom
                    val withNav = ViewHelpers.getSystemBarInset(binding.root, false) + trueHalfPeek
                    val ratio = withNav.toFloat() / screenHeight
                    // Capped at 0.75, then kept in 0.01..0.99; a ratio of 0.79 is stored as 0.75.
                    if (behavior.halfExpandedRatio != ratio) behavior.halfExpandedRatio =
                        ratio.coerceAtMost(0.75f).coerceIn(0.01f, 0.99f)

                    // Minimum peek is the bottom inset plus 10 dp; it is used as is when
                    // exploreToggle is checked and as the floor otherwise.
                    val systemNavigationBottomNavPadding = ViewHelpers.getSystemBarInset(
                        binding.root, true
                    ) + 10.intDpToPx()
                    if (binding.exploreToggle.isChecked) {
                        behavior.H(systemNavigationBottomNavPadding)
                    } else {
                        val topInset = ViewHelpers.getSystemBarInset(binding.root, false)
                        val systemInsets = ViewHelpers.getSystemBarInset(binding.root, true) + topInset
                        val rem = screenHeight - bottomY - systemInsets
                        val candidate = screenHeight - withNav - systemInsets
                        // Example: screen 2400, insets 200, withNav 880 and bottomY 1500 give rem
                        // 700 and candidate 1320; as 880 > 700 the pick is 700 − 32 dp, then held
                        // at most 1320 and at least the minimum peek, with the floor applied last
                        // so it wins.
                        val midPeek = when {
                            /* No visible bottom item, or it lies outside the screen */
                            bottomY == 0 || bottomY >= screenHeight -> systemNavigationBottomNavPadding
                            withNav > rem -> rem - 32.intDpToPx()
                            else -> candidate
                        }.coerceAtMost(candidate).coerceAtLeast(systemNavigationBottomNavPadding)
                        behavior.H(midPeek)
                    }

                    // UI + fragment syncs
                    withContext(Dispatchers.Main) {
                        // A hidden sheet opens half expanded once; setting ignoreStateChanges
                        // stops later runs from repeating it.
                        if (!onClickCallback() && isHidden() && !ignoreStateChanges) {
                            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                            ignoreStateChanges = true
                        }

                        // Bottom padding is 120 dp only when content runs past the screen height;
                        // the other sides copy mapToggle's padding.
                        val bottomPad = if (bottomY > screenHeight || binding.rvExplore.height > screenHeight) {
                            120.intDpToPx()
                        } else 0
                        binding.rvExplore.setPadding(
                            binding.mapToggle.paddingStart,
                            binding.mapToggle.paddingTop,
                            binding.mapToggle.paddingEnd,
                            bottomPad
                        )

                        binding.root.requestLayout()
                        val host = sliderCallback.appHomeHostContent
                        // Sends an alpha from the sheet top passed through behavior.z, or from -1
                        // when that chain is null.
                        host.dispatchAction(
                            SlideAction(host, animationFactor = computeAlpha(behavior.U?.get()?.top?.let { behavior.z(it) } ?: -1f))
                        )
                    }
                }
            }

            1 -> with(slider) {
                // Any other state, such as hidden or dragging, leaves the sheet as it is.
                when (behavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    BottomSheetBehavior.STATE_COLLAPSED -> behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            2 -> with(slider) {
                observeRvLayout()
                binding.exploreToggle.isChecked = false
                context.vibratePattern(false)
                if (!isHalfExpanded()) {
                    ViewHelpers.fadeOut(binding.content.contentRoot as ConstraintLayout) {
                        ViewHelpers.fadeIn(binding.rvExplore)
                    }
                }
                if (isHalfExpanded()) {
                    collapseSheet()
                }
                sliderCallback.selectTab(HomeTab.EXPLORE)
            }

            // Unlike case 2, a half-expanded sheet is collapsed before isHalfExpanded() is read
            // again, so the fade to contentRoot depends on the state collapseSheet leaves.
            3 -> with(slider) {
                observeRvLayout()
                binding.mapToggle.isChecked = false
                binding.ivBadge.isVisible = false
                context.vibratePattern(false)
                if (isHalfExpanded()) {
                    collapseSheet()
                }
                if (!isHalfExpanded()) {
                    ViewHelpers.fadeOut(binding.rvExplore) {
                        ViewHelpers.fadeIn(binding.content.contentRoot as ConstraintLayout)
                    }
                }
                sliderCallback.selectTab(HomeTab.MAP)
            }

            4 -> ViewHelpers.fadeIn(slider.binding.content.contentRoot as ConstraintLayout)

            else -> ViewHelpers.fadeIn(slider.binding.rvExplore)
        }
    }
}
