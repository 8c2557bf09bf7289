package app.syrarix

/** The new-steps insight's view model is the map's step list (kind 34): its steps nearest first, page by page. */
typealias NewStepsInsightViewModel = StepListViewModel
