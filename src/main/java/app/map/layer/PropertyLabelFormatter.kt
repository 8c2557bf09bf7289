/*
 * Formats a layer property as a "name = value" label string.
 */
package app.map.layer

import app.map.property.LayerProperty

object PropertyLabelFormatter {

    val FORMATTER: (LayerProperty) -> String = { property -> "${property.propertyName} = ${property.value}" }

}
