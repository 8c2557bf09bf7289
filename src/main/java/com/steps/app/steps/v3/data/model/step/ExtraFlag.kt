/*
 * Name and boolean pair whose properties can both be reassigned after construction.
 */
package com.steps.app.steps.v3.data.model.step

class ExtraFlag constructor(
    var name: String,
    var value: Boolean
)
