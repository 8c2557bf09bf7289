/*
 * Mode 0 asks the node owner to update itself, and any other mode tells the owner's element, cast
 * to LocalConsumer, that its locals changed.
 */
package app.ui2

import modifier.LocalConsumer

class ModifierCallback(
    val mode: Int,
    val node: ModifierNodeOwner,
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> {
            val owner = node
            owner.update()
        }

        else -> {
            val owner = node
            (owner.element as LocalConsumer).onLocalsUpdated(owner)
        }
    }
}
