/*
 * Pairs a page of items with an optional cursor and count.
 */
package com.steps.app.steps.v3.domain.model

class ListWithCursor<T>(
    var items: List<T> = arrayListOf(),
    val cursor: String? = null,
    val totalCount: Int? = null,
)
