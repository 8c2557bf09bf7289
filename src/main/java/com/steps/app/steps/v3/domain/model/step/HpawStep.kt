/*
 * Plain mutable holder for optional website, phone, address and hours text.
 */
package com.steps.app.steps.v3.domain.model.step

class HpawStep(
    var website: String? = null,
    var phone: String? = null,
    var address: String? = null,
    var hours: String? = null,
)
