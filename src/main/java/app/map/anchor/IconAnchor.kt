/*
 * Wraps an anchor string with value-based equality, plus two shared presets for centre and
 * bottom-left placement.
 */
package app.map.anchor

class IconAnchor(
    override val value: String
) : AnchorValue {

    /**
     * Two anchors are equal only when their strings match exactly.
     */
    override fun equals(other: Any?): Boolean = other is IconAnchor && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "IconAnchor(value=$value)"

    companion object {
        val CENTER = IconAnchor("center")
        val BOTTOM_LEFT = IconAnchor("bottom-left")
    }
}
