/*
 * Loads the version into the view model, then sends a NextClick with its params' premium flag
 * (false without params), no map id and OLD_SCREEN_MONTH_YEAR.
 */
package ui.sensitivity

import app.repository.PaywallVersion

suspend fun initialStateCoroutine(
    viewModel: AskSensitivityViewModel,
    version: Int
) {
    viewModel.loadVersion(version)
    val args = viewModel.params;
    viewModel.sendAction(
        NextClick(
            args?.isPremiumFlow ?: false,
            null,
            PaywallVersion.OLD_SCREEN_MONTH_YEAR
        )
    )

}
