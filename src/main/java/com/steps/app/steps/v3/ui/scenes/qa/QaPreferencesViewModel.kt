/*
 * Exposes two QA switches stored in shared preferences as LiveData. When the feature flags switch
 * is on, it also loads every feature flag. Both booleans are read synchronously when the view
 * model is created. The flag list arrives later, posted from an IO coroutine.
 */
package com.steps.app.steps.v3.ui.scenes.qa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.steps.app.steps.v3.domain.model.featureFlag.FeatureFlag

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lk.FeatureFlagsRepository

import app.sheet2.BaseViewModel

import vk.PreferencesRepository
import vk.PreferencesRepositoryImpl

@HiltViewModel
class QaPreferencesViewModel @Inject constructor(
	private val repository: PreferencesRepository,
	private val featureFlagsRepository: FeatureFlagsRepository,
) : BaseViewModel() {

	val whatsNewEnabled = MutableLiveData<Boolean>()
	val featureFlagsEnabled = MutableLiveData<Boolean>()
	val featureFlagsState = MutableLiveData<List<FeatureFlag>?>()

	init {
		// Casting to the implementation reaches the raw preferences; any other
		// PreferencesRepository implementation throws ClassCastException at construction.
		val sharedPreferences = (repository as PreferencesRepositoryImpl).sharedPreferences
		val isFeatureFlagsEnabled = sharedPreferences.getBoolean("IS_FEATURE_FLAGS_ENABLED", false)
		whatsNewEnabled.value = sharedPreferences.getBoolean("IS_WHATS_NEW_ENABLED", false)
		featureFlagsEnabled.value = isFeatureFlagsEnabled

		if (isFeatureFlagsEnabled) {
			// postValue is required off the main thread; when the switch is off, featureFlagsState
			// is never set and stays null.
			viewModelScope.launch(Dispatchers.IO) {
				featureFlagsState.postValue(featureFlagsRepository.getAllFeatures())
			}
		}
	}
}
