// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here):
// keeps the user id that reports would carry; nothing is sent.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    @Volatile
    private var user: String? = null

    val userId: String?
        get() = user

    fun setUserId(identifier: String) {
        user = identifier
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
