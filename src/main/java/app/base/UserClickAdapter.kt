package app.base

import com.steps.app.steps.v3.domain.model.ContextualRecommendingFollower

/** What a tap on a recommended follower's row in MultiTypeAdapter hands the follower to. */
typealias UserClickAdapter = (ContextualRecommendingFollower) -> Unit
