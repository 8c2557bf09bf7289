package app.login

import app.base.UsersRecommendedState
import com.steps.app.steps.v3.domain.model.ContextualRecommendingFollower
import com.steps.app.steps.v3.domain.model.ResultWrapper

/**
 * A state reducer over a loaded [result]; its callers build kind 4, which ends the recommenders'
 * loading with the users the result holds (none when the call failed).
 */
class ResultAction(private val result: ResultWrapper<*>, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? =
        (state as UsersRecommendedState).copy(users = result.data as List<ContextualRecommendingFollower>?, loading = false)
}
