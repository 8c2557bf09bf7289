/*
 * Fetches the welcome screen from the config repository and reports it, with the caller's flag,
 * through sendCategoryScreenShownEvent on defaultDispatcher.
 */
package app.analytics2

import android.content.Context
import app.repository.AppConfigRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FeatureFlagGate(
    private val featureFlagsRepository: AppConfigRepository,
    val defaultDispatcher: CoroutineDispatcher,
    context: Context
) : BaseContextReceiver(context, 0) {

    suspend fun applyFeatureFlag(flagOn: Boolean) {
        val welcomeScreen = featureFlagsRepository.getWelcomeScreen()

        // Only this report switches dispatcher; the repository read above runs on the caller's
        // coroutine context.
        withContext(defaultDispatcher) {
            sendCategoryScreenShownEvent(welcomeScreen, flagOn)
        }
    }

}
