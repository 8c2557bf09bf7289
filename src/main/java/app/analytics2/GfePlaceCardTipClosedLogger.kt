package app.analytics2

import com.bumptech.glide.d_2

/** Records that the Gfe place-card tip (the map's menu and safety tooltip) was closed. */
class GfePlaceCardTipClosedLogger(private val receiver: BaseContextReceiver) {
    operator fun invoke() = d_2.l0(receiver.client, "app_gfeOnboarding_placeCardTip_closed")
}
