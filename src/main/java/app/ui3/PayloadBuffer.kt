/*
 * Text limits plus a Payload, which defaults to Int.MAX_VALUE and maxSymbols.
 */
package app.ui3

class PayloadBuffer(
    maxLines: Int = 1,
    maxSymbols: Int = Int.MAX_VALUE,
    val payload: Payload = Payload(Int.MAX_VALUE, maxSymbols)
) : TextLimits(maxLines, maxSymbols)
