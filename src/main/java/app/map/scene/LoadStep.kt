package app.map.scene

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.step.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import models.StepRepository

/** The stored step and each later change of it, as results. */
internal fun StepRepository.loadStep(stepId: String): Flow<ResultWrapper<Place>> =
    observePlace(stepId).filterNotNull().map { ResultWrapper.Success(it) }
