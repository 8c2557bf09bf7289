/*
 * Gives Gson the full generic type of a String-to-Boolean HashMap so it can parse one.
 */
package com.steps.app.steps.v3.ui.preferences

import com.google.gson.reflect.TypeToken

class FeatureFlagsType : TypeToken<HashMap<String, Boolean>>()
