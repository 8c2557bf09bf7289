package app.swipe

import android.content.Context

/** Gives the error manager the context it checks the network state with. */
class NetworkHelper(val context: Context)
