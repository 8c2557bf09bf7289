/*
 * Declares an AdminMenuItem variant that carries only a link string.
 */
package app.deeplink

data class OpenBrowser(val link: String) : AdminMenuItem()
