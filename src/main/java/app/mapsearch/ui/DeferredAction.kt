/*
 * Wraps one deferred piece of work, chosen by kind, as a no-argument function that can be handed
 * over and run later. Kind 1 replaces a HomeFragment's recommend-button height animation. Kind 2
 * calls a Boolean callback with the inverse of flag. Kind 3 asks Firebase Messaging for the device
 * token on behalf of a MainActivity, and any other kind does nothing.
 */
package app.mapsearch.ui

import androidx.lifecycle.viewModelScope
import app.explore.model.HomeFragment
import app.mainscreen.SearchCoroutine
import app.mainscreen.UpdateListener
import app.map2.MapFragment
import app.sheet2.BaseBindingFragment
import app.ui.util.ViewHelpers
import com.google.firebase.messaging.FirebaseMessaging
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.launch

class DeferredAction(

    private val target: Any,
    private val flag: Boolean,
    private val kind: Int

) : () -> Unit {

    /**
     * Takes the fragment after the flag and stores it as target unchanged.
     */
    constructor(flag: Boolean, fragment: BaseBindingFragment<*>, kind: Int) : this(fragment, flag, kind)

    override fun invoke() {

        when (kind) {

            1 -> {

                val f = target as HomeFragment

                // The previous animator loses its listeners and is cancelled before a new one is
                // assigned, so two animations never drive the button's height at once.
                f.mapAnimator?.removeAllUpdateListeners()
                f.mapAnimator?.cancel()

                // flag picks the target height: true animates to 208, false to 44.
                f.mapAnimator =
                    if (flag) {

                        ViewHelpers.animateHeight(
                            f.binding!!.layoutRecommend.btnRecommend,
                            208
                        )

                    } else {

                        ViewHelpers.animateHeight(
                            f.binding!!.layoutRecommend.btnRecommend,
                            44
                        )

                    }
            }

            2 -> {

                val emit =
                    target as (Boolean) -> Unit

                // The callback always gets the opposite value, so flag true calls emit(false).
                emit(flag.not())
            }

            3 -> {

                val activity = target as MainActivity

                // flag is passed on to the completion listener together with the activity.
                try {

                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener(UpdateListener(activity, flag))

                } catch (e: Exception) {

                    // Token could not be requested: continue with an empty one
                    val viewModel = activity.mainVm
                    // tokenReceived is set on this path too, so code waiting for the token load is
                    // not left waiting.
                    viewModel.tokenReceived.value = true
                    viewModel.viewModelScope.launch {
                        viewModel.SearchCoroutine("")
                    }
                }
            }
        }
    }
}
