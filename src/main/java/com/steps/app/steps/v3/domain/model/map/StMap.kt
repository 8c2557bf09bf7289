package com.steps.app.steps.v3.domain.model.map

/** The map model is one class; the domain name stands for it. */
typealias StMap = com.steps.app.steps.v3.ui.model.map.StMap
