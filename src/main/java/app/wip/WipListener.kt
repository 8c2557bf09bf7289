package app.wip

/**
 * Told when the explore gallery's work-in-progress card is tapped, with the [source] of the tap,
 * before the gallery's listener opens the card.
 */
interface WipListener {
    fun clickExperiment(source: String)
}
