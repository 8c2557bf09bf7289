/*
 * View model exposing a FeatureFlagGate and PreferencesHelper, starting from InitialState and
 * adding no behaviour.
 */
package app.dairyfree

import app.analytics2.FeatureFlagGate
import app.preferences.PreferencesHelper
import app.sheet2.InitialState
import app.sheet2.StateViewModel

class CategoryPreferencesViewModel(
    val categoryEvents: FeatureFlagGate,
    val preferencesHelper: PreferencesHelper
) : StateViewModel<InitialState, Any>(InitialState()) {

}
