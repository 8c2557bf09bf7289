package app.client

import android.content.Context

/**
 * Holds the application context a component or client is built from.
 */
class ClientSettings(val context: Context, val flag: Boolean)
