package app.flow

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.step.StepProfileWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The step profile as results for a step screen: each loaded place wrapped as a remote profile,
 * a failure handed to [onError] and the flow ended.
 */
fun Flow<Place?>.flowWithImage(onError: suspend (Throwable) -> Unit): Flow<ResultWrapper<StepProfileWrapper>> =
    filterNotNull()
        .map<Place, ResultWrapper<StepProfileWrapper>> { ResultWrapper.Success(StepProfileWrapper(step = it)) }
        .catch { onError(it) }
