/*
 * Holds the settings for a phone-number login screen: a required secret and launch icon drawable,
 * plus an optional title, privacy entries, button texts and selector drawable. Builder collects
 * the optional values through chained setters. create() builds the model from the two required
 * values and then copies each optional field across, so any field never set stays null.
 */
package com.callenia.android.gurukit.phonenumberauth

import androidx.annotation.DrawableRes
import kotlin.Pair

class NumberAuthModel(
    val secret: String,
    @field:DrawableRes @param:DrawableRes val launchIconDrawable: Int
) {
    var navigationTitle: String? = null
    var privacyList: List<Pair<String?, String?>>? = null
    var loginBtnText: String? = null
    var otherLoginText: String? = null
    var loginSelectorDrawable: Int? = null

    class Builder(val secret: String, @param:DrawableRes private val launchIconDrawable: Int) {
        var navigationTitle: String? = null
        var privacyList: List<Pair<String?, String?>>? = null
        var loginBtnText: String? = null
        var otherLoginText: String? = null
        var loginSelectorDrawable: Int? = null
        /**
         * Each setter stores its value and returns this same Builder so calls can be chained;
         * calling one twice keeps only the last value.
         */
        fun navigationTitle(text: String): Builder {
            this.navigationTitle = text
            return this
        }

        fun privacyList(list: List<Pair<String?, String?>>): Builder {
            this.privacyList = list
            return this
        }

        fun loginBtnText(text: String): Builder {
            this.loginBtnText = text
            return this
        }

        fun otherLoginText(text: String): Builder {
            this.otherLoginText = text
            return this
        }

        fun loginSelectorDrawable(drawable: Int): Builder {
            this.loginSelectorDrawable = drawable
            return this
        }

        /**
         * The model gets a snapshot of the builder's fields, so later setter calls do not change
         * it, though the privacyList reference is shared rather than copied.
         */
        fun create(): NumberAuthModel {
            val model = NumberAuthModel(secret, launchIconDrawable)
            model.navigationTitle = navigationTitle
            model.privacyList = privacyList
            model.loginBtnText = loginBtnText
            model.otherLoginText = otherLoginText
            model.loginSelectorDrawable = loginSelectorDrawable
            return model
        }
    }

}
