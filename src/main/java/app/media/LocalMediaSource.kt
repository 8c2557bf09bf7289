package app.media

import android.content.ContentResolver
import android.content.Context
import app.transform.VersionUtils
import errorhandling.ErrorManager

/** 로컬 미디어 조회 컴포넌트 */
class LocalMediaSource(
    private val versionUtils: VersionUtils,
    private val contentResolver: ContentResolver,
    private val context: Context,
    private val errorManager: ErrorManager,
)
