/*
 * Recursively deletes each entry in the files directory whose name starts with realm, ignoring
 * case, and reports IO failures.
 */
package app.repository

import app.util.reportError
import java.io.IOException

fun UserSessionManager.deleteRealmFiles() {
	try {
		context.filesDir?.listFiles()?.forEach {
			if (it.name.startsWith("realm", true)) {
				it.deleteRecursively()
			}
		}
	} catch (ex: IOException) {
		errorManager.reportError(ex)
	}
}
