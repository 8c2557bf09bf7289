package com.steps.app.steps.v3.domain.model

/** One LatLng class; the domain name stands for it. */
typealias LatLng = com.steps.app.steps.v3.ui.model.latLng.LatLng
