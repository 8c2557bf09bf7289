/*
 * Plain Exception carrying only a caller-supplied message, with no cause.
 */
package com.steps.app.steps.v3.domain.error.exception

class SimpleLocalException(message: String?) : Exception(message, null)
