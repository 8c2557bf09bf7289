package symbols

import app.map.anchor.AnchorValue

/**
 * The text-justify value of a symbol layer's labels, by its style name.
 */
class TextJustify(override val value: String) : AnchorValue {
    companion object {
        val DEFAULT = TextJustify("center")
    }
}
