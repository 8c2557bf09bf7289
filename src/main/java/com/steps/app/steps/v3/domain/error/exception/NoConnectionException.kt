/*
 * IOException carrying only a caller-supplied message and no cause attached.
 */
package com.steps.app.steps.v3.domain.error.exception

import java.io.IOException

class NoConnectionException(message: String?) : IOException(message, null)
