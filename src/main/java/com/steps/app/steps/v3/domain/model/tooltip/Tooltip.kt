/*
 * Plain in-memory tooltip record: identifier, mutable text and visibility flag.
 */
package com.steps.app.steps.v3.domain.model.tooltip

class Tooltip(
    val id: String = "",
    var text: String = "",
    var show: Boolean = false
)
