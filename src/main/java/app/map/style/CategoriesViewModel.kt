/*
 * Holds the category screen's state, a list of CategoryItem rows plus three flags, and sends
 * one-off CategoriesLoadResult actions to the screen. Construction reads the navigation stack and
 * sign-up data from saved state. It then starts two coroutines: one runs loadCategoriesSuspend and
 * one applies the welcome-preview flag. onEvent turns back taps, row toggles and Continue into
 * state updates or actions. Continue hands the selection to selectionContinueFlow, which reads and
 * writes lastResult and the shared state.
 */
package app.map.style

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.FeatureFlagGate
import app.analytics2.RemoteFlagsTracker
import app.billing.BillingRepository
import app.repository.AppConfigRepository
import app.sheet2.StateViewModel
import app.signup.OpeningMapResolver
import app.util.removeKeys
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.map.MapInvite
import kotlinx.coroutines.launch
import models.CategoriesRepository
import models.LocationRepository
import onboarding.SignUpData

class CategoriesViewModel(
    savedStateHandle: SavedStateHandle,
    val additionalRepository: LocationRepository,
    val categoriesRepository: CategoriesRepository,
    val featureFlagsRepository: AppConfigRepository,
    val paymentInApp: BillingRepository,
    val categoryEvents: FeatureFlagGate,
    val obEvents: RemoteFlagsTracker,
    val signUpInfoStore: OpeningMapResolver
) : StateViewModel<CategoriesState, CategoriesLoadResult>(CategoriesState(emptyList(), false, false, false)) {
    /**
     * Cached map fetch from selectionContinueFlow; once it is non-null it is reused, so later
     * Continue taps skip the fetch.
     */
    var lastResult: ResultWrapper<MapInvite>? = null

    val screenStack: ScreenStack = savedStateHandle.get<ScreenStack>("OBJECT") ?: ScreenStack()
    val signUpData: SignUpData? = savedStateHandle.get("SIGNUP_DATA")

    init {
        (paymentInApp as BillingRepository).connectBillingClient()
        // Runs after the property initializers above have read both keys, so removing them loses
        // nothing; if this ran first, screenStack would be a fresh stack and signUpData null.
        savedStateHandle.removeKeys("OBJECT", "SIGNUP_DATA")
        viewModelScope.launch {
            loadCategoriesSuspend(this@CategoriesViewModel)
        }
        val preview = signUpData?.preview
        viewModelScope.launch {
            loadWelcomePreview(this@CategoriesViewModel, preview)
        }
    }

    /**
     * Replaces the whole row list: every row starts unselected and the popular badge follows
     * isGfCategory, so earlier selections are dropped.
     */
    internal fun updateCategories(categories: List<Categories>) {
        updateState { state: CategoriesState ->
            state.copy(
                categories = categories.map {
                    CategoryItem(
                        false,
                        it.isGfCategory(),
                        it
                    )
                }
            )
        }
    }

    /** Hands a one-off result to the screen. */
    internal fun emitResult(result: CategoriesLoadResult) = sendAction(result)

    fun onEvent(event: CategoriesEvent) {
        when (event) {
            CategoriesEvent.Back -> {
                sendAction(NavigateBack)
            }
            is CategoryClick -> {
                val changedList = stateFlow.value.categories.toMutableList()
                // An id not in the list gives -1, and the event is then ignored with no state
                // update.
                val index = changedList.indexOfFirst { it.category.id == event.categoryId }

                if (index >= 0) {
                    val currentItem = changedList[index]
                    // Rows are immutable, so the toggled row is swapped for a copy inside a copied
                    // list, and the current state's list is left as it was.
                    changedList[index] = currentItem.copy(isSelected = event.isSelected)
                    updateState { state: CategoriesState -> state.copy(categories = changedList) }
                }
            }
            CategoriesEvent.Continue -> {
                val preview = signUpData?.preview
                val selectedCategories = stateFlow.value.categories
                    .filter { it.isSelected }
                val categoryIds = selectedCategories.map { it.category.id }
                val categoryNames = selectedCategories.map { it.category.fullText() }
                // Flags whether the fixed id is among the selection; only then can
                // selectionContinueFlow fetch a map.
                val hasDefaultCategory = categoryIds.contains("69e178de-14be-11ee-a9cb-614c6a0a867a")
                viewModelScope.launch {
                    selectionContinueFlow(this@CategoriesViewModel, preview, categoryNames, hasDefaultCategory, categoryIds)
                }
            }
        }
    }

}
