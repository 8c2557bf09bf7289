package app.signup

import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.ui.model.ScreenStack
import app.preferences.PreferencesHelper
import com.steps.app.steps.v3.ui.scenes.auth.welcome.ZSubscriptionPlan

/**
 * The goal category is detected only by this exact string in signUpData.categories.
 */
class OpeningMapResolver(val preferencesHelper: PreferencesHelper) {
    var signUpData = SignUpDataHolder()

    // The plan chosen in the welcome flow.
    val memberInfo = MemberInfo()

    class MemberInfo {
        var selectedPlan: ZSubscriptionPlan? = null
    }

    fun getScreenStack(): ScreenStack = signUpData.screenStack

    // The sign-up view models read the holder as data.
    val data: SignUpDataHolder
        get() = signUpData

    fun setScreenStack(screenStack: ScreenStack) {
        signUpData.screenStack = screenStack
    }

	// Stores the opening map for the user and returns the one to open.
	suspend fun finalizeSignUp(response: LoginDataResponse): String? {
		val isGoalCategory = signUpData.categories.contains("69e178de-14be-11ee-a9cb-614c6a0a867a")
		val mapId: String? = signUpData.data.preview?.map?.id
		var openingMapId: String? = mapId

		if (openingMapId == null && isGoalCategory) {
			openingMapId = "CwX3l0tJjXE"
		}

		val shouldEnterApp = openingMapId?.isNotEmpty() == true || isGoalCategory

		// && binds tighter than ||, so the goal category always stores the opening map, even for a
		// returning user.
		if (response.isNew && shouldEnterApp || isGoalCategory) {
			preferencesHelper.setStringValue(openingMapId)
		}

		// The server's map wins; the built-in fallback id is stored but never returned.
		return response.openingMapFromServer() ?: mapId
	}
}
