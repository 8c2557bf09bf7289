/*
 * Models an emoji with its Unicode text, shortcodes, x/y coordinates and optional variant emojis,
 * and links each variant back to its parent through base. Equality, hashing and toString use only
 * the five constructor values, leaving base out so comparing a variant never recurses back through
 * its parent.
 */
package app.emoji

class IosEmoji(val unicode: String, val shortcodes: List<String>, val x: Int, val y: Int, val variants: List<IosEmoji> = emptyList()) {

    var base: IosEmoji? = null

    private val lazyUnicode: String by lazy(LazyThreadSafetyMode.NONE) { unicode }

    init {
        // Runs once per instance, so a variant list shared by two parents ends with base pointing
        // at whichever parent was built last.
        variants.forEach { it.base = this }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as IosEmoji

        if (unicode != other.unicode) return false
        if (shortcodes != other.shortcodes) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (variants != other.variants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = unicode.hashCode()
        result = 31 * result + shortcodes.hashCode()
        result = 31 * result + x
        result = 31 * result + y
        result = 31 * result + variants.hashCode()
        return result
    }


    override fun toString(): String {
        return "IosEmoji(unicode='$unicode', shortcodes=$shortcodes, x=$x, y=$y, variants=$variants)"
    }
}
