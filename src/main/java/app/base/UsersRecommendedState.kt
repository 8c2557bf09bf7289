/*
 * Immutable dialog state whose users list is nullable and whose loading flag drives the shimmer.
 */
package app.base

import com.steps.app.steps.v3.domain.model.ContextualRecommendingFollower

data class UsersRecommendedState(val users: List<ContextualRecommendingFollower>?, val loading: Boolean) {
    override fun toString(): String = "State(users=$users, loading=$loading)"
}
