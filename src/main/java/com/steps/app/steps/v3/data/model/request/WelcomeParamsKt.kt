/*
 * Declares file-private keys for the client_type and app_version parameters.
 */
@file:JvmName("WelcomeParamsKt")

package com.steps.app.steps.v3.data.model.request

private const val CLIENT_TYPE: String = "client_type"

private const val APP_VERSION: String = "app_version"
