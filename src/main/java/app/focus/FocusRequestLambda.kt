/*
 * Holds the arguments of a focus-request effect and, when Compose invokes it with a composer,
 * calls LatLngUtils.FocusRequestEffect again with those same arguments so the effect can run
 * again.
 */
package app.focus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusRequester
import app.ui.focus.LatLngUtils

// Restart lambda: re-invokes the focus effect with the captured arguments on recomposition.
class FocusRequestLambda(
    private val focusRequester: FocusRequester,
    private val delayMillis: Long,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is ignored; the captured changed flags are used, with their lowest bit
     * set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LatLngUtils.FocusRequestEffect(
            focusRequester,
            delayMillis,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
