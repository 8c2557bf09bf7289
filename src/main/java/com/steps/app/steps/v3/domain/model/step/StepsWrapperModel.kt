/*
 * Closed set of list entries, so one list can mix steps, places and a discover-more entry carrying
 * a count.
 */
package com.steps.app.steps.v3.domain.model.step

import com.steps.app.steps.v3.domain.model.apiResponse.StepListPlace

sealed class StepsWrapperModel {
  data class Step(val step: StepModel): StepsWrapperModel()
  data class Place(val place: StepListPlace): StepsWrapperModel()
  data class DiscoverMorePlaces(val count: Int): StepsWrapperModel()
}
