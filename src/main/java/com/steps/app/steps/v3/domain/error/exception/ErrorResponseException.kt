/*
 * IOException that also carries an optional raw response body string.
 */
package com.steps.app.steps.v3.domain.error.exception

import java.io.IOException

class ErrorResponseException(message: String?, @JvmField val responseBody: String?) : IOException(message)
