package actions

import app.createpost.AttachmentAdapter

/**
 * A map update card's small actions, chosen by [kind]: 24 creates the card's photo adapter; 23 is
 * the tap on a post named in the card's title, which the card does not follow.
 */
class CreationKeys(private val kind: Int) : () -> Any, (String) -> Any {
    override fun invoke(): Any = when (kind) {
        24 -> AttachmentAdapter()
        else -> Unit
    }

    override fun invoke(id: String): Any = Unit
}
