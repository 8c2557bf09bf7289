package app.recommendation

/** Which group a map of the recommend sheet falls in. */
enum class CategoryType { POPULAR, RECENT, OTHER }
