/*
 * Runs the Continue step for the category screen: it logs analytics, fetches a map only when
 * needed, and works out the map's paid status and the optional sensitivity step. It then sends one
 * ResultState action. It reads and writes the view model's lastResult cache and turns
 * showButtonLoading on only around the fetch.
 */
package app.map.style

import app.billing.BillingRepository
import app.billing.PaidState
import app.repository.AppInfoRepository
import com.steps.app.steps.v3.ui.model.preview.WelcomePreview
import ui.sensitivity.AskSensitivityParams

internal suspend fun selectionContinueFlow(
    viewModel: CategoriesViewModel,
    preview: WelcomePreview?,
    categoryNames: List<String>,
    hasDefaultCategory: Boolean,
    selectedIds: List<String>
) {
    val pricingIteration = viewModel.featureFlagsRepository.getPricingIteration()
    val isSensitivityEnabled = viewModel.featureFlagsRepository.isFeatureEnabled("mobile_sensitivity_before_pricing")
    viewModel.obEvents.trackCategoryScreenNext(preview != null, categoryNames)

    if (hasDefaultCategory) {
        viewModel.obEvents.trackGfCategorySelected()
    }

    // The fetch result is cached even when it carries no data, so later taps reuse it; without the
    // fixed category and with no cache, result stays null.
    if (hasDefaultCategory && viewModel.lastResult == null) {
        viewModel.updateState { copy(showButtonLoading = true) }
        viewModel.lastResult = (viewModel.additionalRepository as AppInfoRepository).fetchWithFallback("CwX3l0tJjXE", "")
    }

    val result = viewModel.lastResult
    val stMap = result?.data?.toStMap()
    // For example, with no cached result stMap is null, which gives UNAVAILABLE, a null mapId and
    // no sensitivity params.
    val prepareUiState = if (stMap == null) {
        PaidState.UNAVAILABLE
    } else {
        (viewModel.paymentInApp as BillingRepository).getMapPaymentStatus(stMap)
    }

    val sensitivityParams = if (isSensitivityEnabled && stMap != null) {
        AskSensitivityParams(true, stMap.id)
    } else null

    // Cleared on every path, including when no fetch turned it on.
    viewModel.updateState { copy(showButtonLoading = false) }

    viewModel.signUpInfoStore.signUpData.categories = selectedIds
    val updatedSignUpData = viewModel.signUpData
    val mapId = stMap?.id
    val mapPreviewImage = viewModel.featureFlagsRepository.getShowPaywallOnboarding()
    viewModel.sendAction(
        ResultState(
            viewModel.screenStack,
            updatedSignUpData,
        hasDefaultCategory,
        prepareUiState,
        pricingIteration,
        mapId,
        sensitivityParams,
        mapPreviewImage,
    )
        )
}
