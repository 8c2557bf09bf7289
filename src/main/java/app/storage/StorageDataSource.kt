/*
 * Bundles version helpers, a ContentResolver, string resources and a dispatcher for IO work; the
 * class declares no methods.
 */
package app.storage

import android.content.ContentResolver
import kotlinx.coroutines.CoroutineDispatcher as CoroutineContext2
import app.resources.StringResourceProvider
import app.transform.VersionUtils

class StorageDataSource
internal constructor(
    val versionUtils: VersionUtils,
    val resolver: ContentResolver,
    val resProvider: StringResourceProvider,
    val ioDispatcher: CoroutineContext2
)
