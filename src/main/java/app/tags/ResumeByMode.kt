/*
 * Resumes by validating the category when retryCount equals 2, otherwise requesting its deletion.
 */
package app.tags

class ResumeByMode(private val viewModel: EditCategoryViewModel) {
    suspend fun resume() {
        if (viewModel.retryCount == 2) {
            viewModel.validateCategory()
        } else {
            viewModel.requestDeleteCategory()
        }
    }
}
