/*
 * A back-press callback in which kind selects what happens to target, and target is cast to the
 * screen type for that kind. Kind 1 invokes target as a function and passes this callback. Kinds
 * 2, 4 and 6 hand the press to an activity or a view model. Kinds 5, 7 and 8, and every kind with
 * no case of its own (including 0 and 3), close a paywall or subscription screen. Before closing,
 * they publish the screen's bundle under PRICE_SCREEN_KEY with a CLOSE_SCREEN flag, unless that
 * screen is in blocking-close mode.
 */
package app.dispatch2

import app.map2.MapSheetCallback
import app.paywall.GalleryMode
import app.paywall.PaywallFragment
import app.paywall.PaywallFragment2
import app.paywall.PaywallNextFragment
import app.sheet2.BaseActivity
import app.sheet2.FragmentTransactions
import app.subscribe.SubscribeFragment
import app.tags.BackPressedEvent
import app.tags.onEvent
import app.tags.TagsFilterFragment
import app.ui.paywall2.BackNavigationEvent
import app.ui.paywall2.CeliacAwarenessLevelsFragment
import app.ui.paywall2.CeliacAwarenessLevelsViewModel as PriceScreenViewModel
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf

// kind picks the screen whose back press is handled
class EventBackCallback private constructor(
    enabled: Boolean,
    val target: Any,
    val kind: Int,
) : OnBackPressedCallback(enabled) {

    /**
     * The callback starts enabled.
     */
    constructor(target: Any, kind: Int) : this(true, target, kind)

    /**
     * Kind 1 is fixed here, so the MapSheetCallback target is later invoked as a function that
     * receives this callback. The caller chooses the initial enabled state.
     */
    constructor(enabled: Boolean, target: MapSheetCallback) : this(enabled, target, 1)

    override fun handleOnBackPressed() {
        when (kind) {
            1 -> {
                (target as (EventBackCallback) -> Unit).invoke(this)
            }

            2 -> (target as BaseActivity).handleBackPress()
            4 -> (target as TagsFilterFragment).viewModel.onEvent(BackPressedEvent)
            5 -> {
                (target as SubscribeFragment).apply {
                    // A missing "BOOLEAN" reads as false, which both triggers onClose and is later
                    // written out as CLOSE_SCREEN.
                    var close = extras.getBoolean("BOOLEAN", false)
                    if (!close) {
                        viewModel.onClose()
                    }
                    // In blocking-close mode the press is consumed: no result is sent and the
                    // fragment stays open.
                    if (!isBlockingClose()) {
                        extras.putBoolean("CLOSE_SCREEN", close)
                        // The result is set before closeFragment, so the listener under
                        // PRICE_SCREEN_KEY receives the bundle as the screen goes away.
                        parentFragmentManager.setFragmentResult("PRICE_SCREEN_KEY", extras)
                        closeFragment()
                    }
                }
            }
            6 -> {
                val viewModel = (target as CeliacAwarenessLevelsFragment).viewModel
                (viewModel as PriceScreenViewModel).onEvent(
                    BackNavigationEvent(
                        viewModel.showMapLegend
                    )
                )
            }
            7 -> {
                (target as PaywallFragment).apply {
                    if(!extras.getBoolean("BOOLEAN", false)){
                        viewModel.onClose()
                    }
                    // An absent or empty argument gives REGULAR. A name that matches no
                    // GalleryMode constant makes enumValueOf throw IllegalArgumentException.
                    val mode = arguments?.getString(
                        "SUBSCRIPTION_MODE"
                    )?.takeIf { it.isNotEmpty() }?.let {
                        enumValueOf<GalleryMode>(
                            it
                        )
                    } ?: GalleryMode.REGULAR
                    if(mode != GalleryMode.BLOCKING_CLOSE){
                        // apply changes extras itself, so CLOSE_SCREEN is left false in that
                        // bundle.
                        val result = extras.apply {
                            putBoolean("CLOSE_SCREEN", false)
                        }
                        parentFragmentManager.setFragmentResult("PRICE_SCREEN_KEY", result)
                        closeFragment()

                    }
                }
            }
            // Same steps as kind 7, for PaywallNextFragment.
            8 -> {
                (target as PaywallNextFragment).apply {
                    if(!extras.getBoolean("BOOLEAN", false)){
                        viewModel.onClose()
                    }
                    val mode = arguments?.getString(
                        "SUBSCRIPTION_MODE"
                    )?.takeIf { it.isNotEmpty() }?.let {
                        enumValueOf<GalleryMode>(
                            it
                        )
                    } ?: GalleryMode.REGULAR
                    if(mode != GalleryMode.BLOCKING_CLOSE){
                        val result = extras.apply {
                            putBoolean("CLOSE_SCREEN", false)
                        }
                        parentFragmentManager.setFragmentResult("PRICE_SCREEN_KEY", result)
                        closeFragment()

                    }
                }
            } else -> {
                (target as PaywallFragment2).apply {
                    // This branch also handles kinds 0 and 3. Unlike kinds 7 and 8, it calls
                    // closeFragment before setting the fragment result.
                    if(!stateBundle.getBoolean("BOOLEAN", false)){
                        getViewModel().onClose()
                    }
                    if(!isBlockingCloseMode()){
                        val result = stateBundle.apply {
                            putBoolean("CLOSE_SCREEN", false)
                        }
                        closeFragment()
                        parentFragmentManager.setFragmentResult("PRICE_SCREEN_KEY", result)
                    }
                }
            }

        }
    }
}
