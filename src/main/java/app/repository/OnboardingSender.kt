/*
 * Requests the onboarding categories from the API, tagged with the Mixpanel distinct id, and
 * returns the raw response.
 */
package app.repository

import tracking.MixpanelTracker

class OnboardingSender(
    private val repo: ApiCategoryRepository
) {
    suspend operator fun invoke(): Any? {
        val distinctId = (repo.mixpanelHelper as MixpanelTracker).getDistinctId2()
        return repo.api.getAutlsCategories("ONBOARDING", distinctId)
    }
}
