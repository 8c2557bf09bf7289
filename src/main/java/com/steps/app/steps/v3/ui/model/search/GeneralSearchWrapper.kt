/*
 * Pairs a list of search results with a list of categories in one value.
 */
package com.steps.app.steps.v3.ui.model.search

import com.steps.app.steps.v3.ui.model.categories.Categories

data class GeneralSearchWrapper(
    val result: List<Search>,

    val categories: List<Categories>,
)
