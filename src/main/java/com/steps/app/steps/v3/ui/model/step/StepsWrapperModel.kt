/*
 * Closed set of step-list entries: an API place, a more-places entry with a count, or a UI place.
 */
package com.steps.app.steps.v3.ui.model.step

import com.steps.app.steps.v3.data.model.apiResponse.StepListPlace

/**
 * Being sealed, a when over these three subclasses can be exhaustive without an else branch.
 */
sealed class StepsWrapperModel {
    data class Step(val place: StepListPlace) : StepsWrapperModel()

    data class DiscoverMorePlaces(val count: Int) : StepsWrapperModel() {

    }

    data class StepModel(val step: Place) : StepsWrapperModel() {

    }
}
