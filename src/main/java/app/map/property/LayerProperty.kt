package app.map.property

/**
 * One style-layer property: its style name (e.g. "icon-anchor") and its value.
 */
class LayerProperty(val propertyName: String, val value: Any)
