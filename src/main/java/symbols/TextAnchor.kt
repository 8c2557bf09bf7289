package symbols

import app.map.anchor.AnchorValue

/**
 * The text-anchor value of a symbol layer's labels, by its style name.
 */
class TextAnchor(override val value: String) : AnchorValue {
    companion object {
        val DEFAULT = TextAnchor("center")
    }
}
