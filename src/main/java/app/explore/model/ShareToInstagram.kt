/*
 * Holds the title and emoji of a share entry, as an IndexedItem with index 3.
 */
package app.explore.model

data class ShareToInstagram(
    val title: String,
    val emoji: String
): IndexedItem(3)
