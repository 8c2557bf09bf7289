package symbols

import app.map.anchor.AnchorValue

/**
 * The symbol-placement value of a symbol layer, by its style name.
 */
class SymbolPlacement(override val value: String) : AnchorValue {
    companion object {
        val DEFAULT = SymbolPlacement("point")
    }
}
