/*
 * Rebuilds the version text from the app's version name and code using JsonUtils.formatVersion,
 * then writes it into the view model's state.
 */
package app.settings

import utils.JsonUtils
import app.interop.SharedHelpers

suspend fun SettingsFragment.versionInfoEventLambda(): Unit {
    val versionName = SharedHelpers.getVersionName(requireContext())
    val versionCode = SharedHelpers.getVersionCode(requireContext())
    val versionString = JsonUtils.formatVersion(versionName, versionCode)
    settingsViewModel.updateState {
        copy(versionString = versionString)
    }
}
