/*
 * Groups a list of Search results and a list of Categories in one value.
 */
package com.steps.app.steps.v3.domain.model.search

import com.steps.app.steps.v3.domain.model.categories.Categories

data class GeneralSearchWrapper (val result: List<Search>, val categories: List<Categories>)
