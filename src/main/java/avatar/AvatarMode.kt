package avatar

/** How a post avatar shows: GREEN and RED colour the initials, the post modes keep the image. */
enum class AvatarMode {
    GREEN,
    RED,
    POST_PROFILE_AVATAR,
    POST_STEP_AVATAR,
}
