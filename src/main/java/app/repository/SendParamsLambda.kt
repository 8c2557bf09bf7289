/*
 * Passes the params map straight to sendParams, with no error wrapping.
 */
package app.repository

import network.api.StepsApi

private class ParamsRepository(private val api: StepsApi) {
    suspend fun sendParams(params: Map<String, Any?>) =
        api.sendParams(params)
}
