package app.deeplink

/**
 * A one-time action of DeepLinkViewModel that DeepLinkActivity carries out: open the routed
 * screen (AlreadyLogined), the welcome flow (StartWelcomeActivity) or the browser (OpenBrowser).
 */
sealed class AdminMenuItem
