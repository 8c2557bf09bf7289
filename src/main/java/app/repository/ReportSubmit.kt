/*
 * Sends the given report body to the API.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.ReportBody

class ReportSubmit(private val repository: AppInfoRepository, private val reportBody: ReportBody) {
    operator suspend fun invoke() = repository.api.submitReport(reportBody)
}
