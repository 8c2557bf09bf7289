package P9

/** Stands for the Mapbox style DSL's Expression (a literal or an operation) under its shortened name. */
typealias b_2 = com.mapbox.maps.extension.style.expressions.generated.Expression
