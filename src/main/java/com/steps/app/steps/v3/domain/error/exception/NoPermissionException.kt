/*
 * Plain Exception, outside the IOException family, with a fixed message.
 */
package com.steps.app.steps.v3.domain.error.exception

class NoPermissionException : Exception("No permission", null)
