package mapsearch

import app.util2.ProfileStyleHelper

/**
 * What a map search was opened for, read from its search context: recommending a place or saving
 * one.
 */
enum class ResponseKind {
    RECOMMEND,
    SAVE,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun parseKind(str: String): ResponseKind = ProfileStyleHelper.parseKind(str)
    }
}
