package com.steps.app.steps.v3.ui.preferences

import com.google.gson.reflect.TypeToken
import com.steps.app.steps.v3.domain.model.workerArg.RecommendWorkerParam

/** Typed token for Gson deserialisation of [RecommendWorkerParam] maps. */
class RemoveRecommendationParamType : TypeToken<HashMap<String, RecommendWorkerParam>>()
