// Stand-in for PrivacySentry (com.yl.lib), which no registry serves: only the members this app calls.
package com.yl.lib.sentry.hook

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class PrivacySentry {
    object Privacy {
        private const val PREFERENCES_NAME = "privacy_sentry"
        private const val KEY_PRIVACY_SHOWN = "privacy_shown"

        private var preferences: SharedPreferences? = null

        var builder: PrivacySentryBuilder? = null
            private set

        /**
         * Keeps the configuration. The application's base context must be attached, so call it
         * from attachBaseContext after super, or later.
         */
        @JvmStatic
        fun init(application: Application, builder: PrivacySentryBuilder?) {
            this.builder = builder
            preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        }

        /** Whether [updatePrivacyShow] was ever called on this install; false before [init]. */
        @JvmStatic
        fun hasShowPrivacy(): Boolean = preferences?.getBoolean(KEY_PRIVACY_SHOWN, false) ?: false

        /** Records, across launches, that the user has agreed to the privacy policy. */
        @JvmStatic
        fun updatePrivacyShow() {
            preferences?.edit()?.putBoolean(KEY_PRIVACY_SHOWN, true)?.apply()
        }
    }
}
