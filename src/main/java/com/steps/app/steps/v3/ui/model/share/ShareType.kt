/*
 * Lists the kinds of share; NONE is the builder's fallback type.
 */
package com.steps.app.steps.v3.ui.model.share

enum class ShareType {
    NONE,
    SHARE_USER,
    SHARE_MAP,
    SHARE_STEP,
    SHARE_POST,
    SHARE_LOCATION,
    INVITE_FRIENDS
}
