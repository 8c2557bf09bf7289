/*
 * Holds the arguments of a TermsPolicy call and replays them when invoked with a composer, so the
 * same call can be repeated later with the same inputs. defaultFlags pass through unchanged.
 */
package app.terms

import androidx.compose.ui.Modifier
import u0.o_2
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.updateChangedFlags

class TermsPolicyContent(
    val termsClick: () -> Unit,
    val policyClick: () -> Unit,
    val options: Modifier,
    val colors: PreferencesLock,
    val showBack: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {
        // The incoming changed argument is ignored; the stored changedFlags, with bit 0 set, go
        // through updateChangedFlags instead.
        TermsPolicy(
            termsClick = termsClick,
            policyClick = policyClick,
            options = options,
            colors = colors,
            showBack = showBack,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }
}
