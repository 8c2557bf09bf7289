/*
 * Builds the home menu as an ordered list from the host's user, its own items, a feature flag and
 * the paywall switch, then constructs a HomeMenuBuilder with that list on the host's main
 * dispatcher.
 */
package app.map.screen

import com.steps.app.steps.R
import kotlinx.coroutines.withContext

/** Builds the home-menu item list, then hands it over on the view model's dispatcher. */
class HomeMenuLoader(
    private val menuHost: HomeMenuViewModel,
    private val showMapsHubPaywall: Boolean,
) {

    /**
     * The feature flag is read first, so its answer fixes whether the subscription entry appears
     * in this pass.
     */
    suspend fun load() {
        val isSubscriptionItemHomeMenuEnabled = menuHost.featureFlagsRepository.isFeatureEnabled(
            "mobile_show_subscription_item_home_menu"
        )
        val items = buildList {
            // Without a user, the list starts with the Line divider.
            menuHost.user?.let { add(UserItem(it)) }
            add(Line)
            addAll(menuHost.items)
            // AdminMenuItem is added only when showMapsHubPaywall is true.
            if (showMapsHubPaywall) add(AdminMenuItem)
            add(ClickableItem(R.drawable.ic_contact_us_home_menu, R.string.contact_us))
            add(ClickableItem(R.drawable.ic_mail, R.string.study_privacy_policy))
            add(ClickableItem(R.drawable.ic_faq_terms_of_use, R.string.study_terms))
            if (isSubscriptionItemHomeMenuEnabled) {
                add(ClickableItem(R.drawable.ic_subscription_list, R.string.home_menu_subscription))
            }
            add(ClickableItem(R.drawable.ic_about_application, R.string.study_app_about))
            add(LogoutMenuItem)
            add(ClickableItem(R.drawable.ic_version, R.string.str_version))
        }

        // The list is built in the caller's context; only the builder construction switches to
        // mainDispatcher.
        withContext(menuHost.mainDispatcher) {
            HomeMenuBuilder(host = menuHost, items = items, showMapsHubPaywall = showMapsHubPaywall)
        }
    }
}
