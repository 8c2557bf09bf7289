package app.explore.slider

/** Listener that the explore slider holds for its host. */
interface ExploreSliderListener
