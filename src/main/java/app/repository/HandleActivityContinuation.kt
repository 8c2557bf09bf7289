/*
 * Sends the state, wrapped in an ActivityHandleBody, for the given activity id.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.ActivityHandleBody

suspend fun HandleActivityRepository.handleActivity(
	id: String,
	handleState: String,
): Any =
	api.handleActivity(id, ActivityHandleBody(handleState))
