package coordinates

import kotlin.math.roundToInt

/** A coordinate that rounds to 0 counts as no location. */
fun Double.isSet(): Boolean = roundToInt() != 0
