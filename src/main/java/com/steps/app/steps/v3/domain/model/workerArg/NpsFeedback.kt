/*
 * Holds one feedback answer for a trigger id; the value can be any type, and it and the question
 * may be null.
 */
package com.steps.app.steps.v3.domain.model.workerArg

data class NpsFeedback(val triggerId: String, val title: String, val question: String?, val value: Any?)
