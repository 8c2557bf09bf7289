/*
 * IOException with an empty message and no cause, carrying no data.
 */
package com.steps.app.steps.v3.domain.error.exception

import java.io.IOException

class NeedLogoutException : IOException("", null)
