package app.ui.base

/** The create-map screen was left without a map (ScreenEventHandler kind 5 closes it). */
object CreateMapCancelled : CreateMapResult
