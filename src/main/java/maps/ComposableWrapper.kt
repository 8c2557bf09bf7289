/*
 * Wraps one value and a changed mask. When invoked, it routes by kind to one of three renderers,
 * casting the value to UiModifier, Context or ComposeLambda.
 */
package maps

import android.content.Context
import components.Logger2
import lambdas.ComposeLambda
import modifier.UiModifier
import runtime.ComposerUtil
import runtime.GroupComposer
import app.interop.SharedHelpers
import app.ui.util.ViewHelpers

class ComposableWrapper(content: Any, changed: Int, kind: Int) :
    Function2<GroupComposer, Int, Unit> {
    @JvmField
    val content: Any = content

    @JvmField
    val changed: Int = changed

    @JvmField
    val kind: Int = kind

    /**
     * Every branch sets bit 0 of changed before updating it, and any kind above 1 falls to the
     * ComposeLambda branch.
     */
    override operator fun invoke(composer: GroupComposer, force: Int): Unit = when (kind) {
        0 -> SharedHelpers.show(
            content as UiModifier,
            composer,
            ComposerUtil.updateChangedFlags(changed or 1)
        )
        1 -> ViewHelpers.render(content as Context, composer, ComposerUtil.updateChangedFlags(changed or 1))
        else -> Logger2.wrapContent(
            content as ComposeLambda,
            composer,
            ComposerUtil.updateChangedFlags(changed or 1)
        )
    }
}
