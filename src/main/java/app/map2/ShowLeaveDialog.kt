/*
 * A subscription result holding string resource ids for the leave dialog and a map name that may
 * be null.
 */
package app.map2

data class ShowLeaveDialog(
    val titleResId: Int,
    val descResId: Int,
    val mapName: String?
) : SubscriptionResult()
