package com.steps.app.steps.v3.domain.model.map

/**
 * StMap を、データソースがネットワークであるかどうかのフラグと共に保持する。
 */
data class STMapWithSource(
    val map: StMap,
    val isFromNetwork: Boolean,
)
