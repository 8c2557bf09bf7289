package app.paywall

/** Hears that the paywall's pricing pages were scrolled (PricingPageSlider). */
interface PlansTask {
    fun refresh()
}
