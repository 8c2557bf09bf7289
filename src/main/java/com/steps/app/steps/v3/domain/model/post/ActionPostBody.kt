/*
 * Wraps a single integer action code as a request body.
 */
package com.steps.app.steps.v3.domain.model.post

class ActionPostBody (
    val action: Int
)
