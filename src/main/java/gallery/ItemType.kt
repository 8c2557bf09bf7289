package gallery

/** How the gallery picks: several photos, or one as an avatar. */
enum class ItemType { MULTISELECT, AVATAR }
