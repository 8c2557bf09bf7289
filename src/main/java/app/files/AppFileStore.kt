package app.files

import android.content.Context

/**
 * The app's file store over its application context; AppComponent2 builds it (binding 103).
 */
class AppFileStore(val context: Context)
