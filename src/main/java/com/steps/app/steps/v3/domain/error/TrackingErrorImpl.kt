/*
 * Logs each tracked error: AppErrors, and errors without additionalInfo, are logged as they are,
 * while any other error is wrapped in ApiCallError carrying its message, or an empty string if it
 * has none, plus that info.
 */
package com.steps.app.steps.v3.domain.error

import errorhandling.TrackingErrorHandler
import logging.AppLog

class TrackingErrorImpl : TrackingErrorHandler {

    override fun trackError(additionalInfo: String, error: Throwable) {
        if (error is AppError) {
            AppLog.logger.e(error)
        } else {
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.e(AppError.ApiCallError(error.message.orEmpty(), additionalInfo))
            } else {
                AppLog.logger.e(error)
            }
        }
    }
}
