package app.swipe

import android.content.Context

/** Gives the error manager the application context it reads connectivity from. */
class NetworkHelper(val context: Context)
