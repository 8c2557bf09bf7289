/*
 * Gives Gson the generic ArrayList<String> type so it can parse an ordered list.
 */
package com.steps.app.steps.v3.ui.preferences.mapsOrder

import com.google.gson.reflect.TypeToken

class OrderListType : TypeToken<ArrayList<String>>()
