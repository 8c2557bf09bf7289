package app.map.anchor

/**
 * A style property value given by its style name, such as IconAnchor's "bottom-left".
 */
interface AnchorValue {
    val value: String
}
