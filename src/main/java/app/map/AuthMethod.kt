package app.map

/** A row of the journey tags list: a tag or a category. */
sealed class AuthMethod
