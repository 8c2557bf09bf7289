/*
 * Holds one response string as the entire body of a request.
 */
package com.steps.app.steps.v3.domain.model.request

class ActivityHandleBody(val response: String)
