/*
 * Carries optional, mutable website, phone, address, hours and status text as a Parcelable for
 * passing between Android components.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HpawStep (
    var website: String? = null,
    var phone: String? = null,
    var address: String? = null,
    var hours: String? = null,
    var businessStatus: String? = null
    ): Parcelable
