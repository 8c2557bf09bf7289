package app.address

/**
 * What the address sheet hands back: copy the address, navigate to it, or an error.
 */
sealed class AdminMenuItem
