package app.media

import android.content.ContentResolver
import android.content.Context
import app.transform.VersionUtils
import errorhandling.ErrorManager

/** 로컬 미디어 조회 컴포넌트 */
class LocalMediaSource(
    private val versionUtils: VersionUtils,
    val contentResolver: ContentResolver,
    val context: Context,
    val errorManager: ErrorManager,
)
