/*
 * Holds a payload, two integer flag values and a callback. When a composer invokes it, it uses
 * kind to pick one of three renderers and casts the payload to the type that renderer expects.
 */
package maps

import buttons.IconButtons
import dialogs.SubmitSection
import modifier.UiModifier
import painter.Painter
import runtime.ComposerUtil
import runtime.GroupComposer

class BoundComposable : Function2<GroupComposer, Int, Unit> {
    @JvmField
    val kind: Int

    @JvmField
    val payload: Any

    @JvmField
    val flags: Int

    @JvmField
    val callback: Function0<Unit>

    @JvmField
    val changed: Int

    constructor(payload: Any, flags: Int, callback: Function0<Unit>, changed: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.flags = flags
        this.callback = callback
        this.changed = changed
    }

    /**
     * This constructor always builds a kind 0 instance, so the modifier it stores is what the kind
     * 0 cast in invoke needs.
     */
    constructor(callback: Function0<Unit>, modifier: UiModifier, flags: Int, changed: Int) {
        kind = 0
        this.callback = callback
        payload = modifier
        this.flags = flags
        this.changed = changed
    }

    override operator fun invoke(composer: GroupComposer, force: Int): Unit = when (kind) {
        0 -> {
            // Kind 0 sets bit 0 on flags before updating and passes changed as it is; the other
            // kinds set bit 0 on changed and pass flags unchanged.
            val updated = ComposerUtil.updateChangedFlags(flags or 1)
            com.bumptech.glide.c_2.G(
                callback,
                payload as UiModifier,
                composer,
                updated,
                changed
            )
        }
        1 -> {
            val title = payload as String
            SubmitSection.show(title, flags, callback, composer, ComposerUtil.updateChangedFlags(changed or 1))
        }
        else -> {
            // Any kind other than 0 or 1 lands here, so the payload must be a Painter or the cast
            // throws.
            val icon = payload as Painter
            IconButtons.show(icon, flags, callback, composer, ComposerUtil.updateChangedFlags(changed or 1))
        }
    }
}
