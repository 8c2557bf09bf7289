/*
 * Fills one pin card's social-proof row: up to three round avatars, an icon and a caption. Both
 * listener setters must be called before the user taps, because the click lambdas read lateinit
 * fields. bind first checks the saved state, then isRecommended, then the new, trending and top
 * flags, and falls back to bindRecommendation. New, trending and top pins get the ic_king icon, a
 * count caption and no avatars. Every other pin gets its icon and caption from
 * buildDrawableAndText.
 */
package com.steps.app.steps.v3.ui.views

import app.binding.GalleryItemBinding
import app.ui.anim.GlideResourceImage
import app.ui.anim.GlideTransformOptions as TransitionOptions
import app.ui.image.loadImageRounded
import listeners.FollowersClickListener
import listeners.RecommendListener
import app.util.intOrZero
import viewext.applyText
import app.ui.util.onDebouncedClick
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.mapPinCard.DrawableAndText
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.placeProfile.RecommendingUserPreview

/**
 * Wraps the isRecommended() call as a property, so bind and buildDrawableAndText can read it like
 * the other boolean flags on the card.
 */
private val MapPinCard.isRecommended: Boolean get() = isRecommended()

class UserLikedView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    // Inflated with this view as parent. It is declared above init, so it already exists when init
    // registers clicks on its children.
    val binding: GalleryItemBinding =
        GalleryItemBinding.inflateUserLiked(LayoutInflater.from(context), this)

    // Each lambda reads its listener field only when the tap happens, so setting listeners after
    // construction works. A tap before the matching setter runs throws
    // UninitializedPropertyAccessException.
    init {
        binding.ivAvatarOne.onDebouncedClick { listenerFollowersClick.onFollowersClick() }
        binding.ivAvatarTwo.onDebouncedClick { listenerFollowersClick.onFollowersClick() }
        binding.ivAvatarTree.onDebouncedClick { listenerFollowersClick.onFollowersClick() }
        // The heart icon and the caption share the recommend listener, while all three avatars
        // share the followers listener.
        binding.ivHeart.onDebouncedClick { listenerRecommend.onRecommendClick() }
        binding.tvUsers.onDebouncedClick { listenerRecommend.onRecommendClick() }
    }

    private lateinit var listenerRecommend: RecommendListener
    private lateinit var listenerFollowersClick: FollowersClickListener

    companion object {
        private const val INITIAL_INDEX = 0

    }

    fun setListenerFollowersClick(listener: FollowersClickListener) {
        listenerFollowersClick = listener
    }

    fun setListenerRecommend(listener: RecommendListener) {
        listenerRecommend = listener
    }

    fun bind(
        mapPinCard: MapPinCard, isNewPin: Boolean?
    ) {
        // The avatar and icon sizes and the caption style are applied again on every bind, so a
        // reused view cannot keep sizes from earlier use. getDimension gives pixels as a float,
        // and toInt drops the fraction.
        val recommendationSize = context.resources.getDimension(R.dimen.avatar_size).toInt()
        val imageSize = context.resources.getDimension(R.dimen.gallery_icon_size).toInt()
        binding.ivAvatarOne.layoutParams.height = recommendationSize
        binding.ivAvatarOne.layoutParams.width = recommendationSize
        binding.ivAvatarTwo.layoutParams.height = recommendationSize
        binding.ivAvatarTwo.layoutParams.width = recommendationSize
        binding.ivAvatarTree.layoutParams.height = recommendationSize
        binding.ivAvatarTree.layoutParams.width = recommendationSize
        binding.tvUsers.setTextAppearance(R.style.SmallGreyCaption)
        binding.ivHeart.layoutParams.width = imageSize
        binding.ivHeart.layoutParams.height = imageSize

        // Branch priority: saved beats recommended, which beats the new, trending and top flags.
        // Those three flags apply only when isNewPin is null or true.
        if (mapPinCard.isSaved) {
            binding.ivHeart.isVisible = false
            // When contextName is non-empty it is formatted into saved_on_map; when it is null or
            // empty, the caption is the plain saved_at_least_once string.
            binding.tvUsers.text = if (mapPinCard.contextName.isNullOrEmpty().not()) {
                String.format(context.getString(R.string.saved_on_map), mapPinCard.contextName)
            } else {
                String.format(context.getString(R.string.saved_at_least_once))
            }
            // A null followingUsers list becomes empty, and showAvatars then hides all three
            // avatar slots.
            val recommendations: List<RecommendingUserPreview> =
                mapPinCard.followingUsers?.map { user ->
                    RecommendingUserPreview(
                        userImageUrl = user.image, userName = user.username
                    )
                } ?: emptyList()
            showAvatars(recommendations)

        } else if (mapPinCard.isRecommended) {
            bindRecommendation(mapPinCard)
        } else {
            // A missing isNewPin is treated like true
            val isRecommendationNew = mapPinCard.isNew == true
            // A null isNew counts as false here, unlike a null isNewPin.
            if (isRecommendationNew && isNewPin != false) {
                val recommendationCount = mapPinCard.recommendationState?.recommendationsCount.intOrZero()
                val image = getDrawable(context, R.drawable.ic_king)

                // For example, a count of 3 gives "3 • " followed by the recommend_for_first_time
                // string. The plus("") call adds nothing.
                val text = recommendationCount.toString().plus("").plus(" \u2022 ")
                    .plus(context.getString(R.string.recommend_for_first_time))

                binding.ivHeart.isVisible = true
                hideAvatars()
                binding.ivHeart.setImageDrawable(image)
                binding.tvUsers.applyText(text)
            } else {
                val isTrending = mapPinCard.isTrending == true
                // Reached only when the new-pin case did not apply, either because isNew was not
                // true or because isNewPin was false.
                if (isTrending && isNewPin != false) {
                    val recommendationCount = mapPinCard.recommendationState?.recommendationsCount.intOrZero()
                    val image = getDrawable(context, R.drawable.ic_king)

                    // The trending_in string and the context name are joined with no separator
                    // between them, and a null contextName adds nothing.
                    val text = recommendationCount.toString().plus("").plus(" \u2022 ")
                        .plus(context.getString(R.string.trending_in)).plus(mapPinCard.contextName.orEmpty())

                    binding.ivHeart.isVisible = true
                    hideAvatars()
                    binding.ivHeart.setImageDrawable(image)
                    binding.tvUsers.applyText(text)
                } else {
                    val isTop = mapPinCard.isTop == true
                    // Checked only after both the new and the trending cases fail to apply. If
                    // this one fails too, the pin goes through bindRecommendation.
                    if (isTop && isNewPin != false) {
                        val recommendationCount = mapPinCard.recommendationState?.recommendationsCount.intOrZero()
                        val image = getDrawable(context, R.drawable.ic_king)

                        val text = StringBuilder("")
                        // getQuantityString picks the plural form for the count and also formats
                        // the count into it, so 1 and 5 can get different wording.
                        text.append(
                            resources.getQuantityString(
                                R.plurals.recommended_top, recommendationCount,
                                recommendationCount
                            )
                        )
                        // The literal English " for " and the context name are added only when
                        // contextName is non-empty.
                        if (mapPinCard.contextName?.isNotEmpty()==true) {
                            text.append(" for ").append(mapPinCard.contextName)
                        }
                        binding.ivHeart.isVisible = true
                        binding.ivHeart.setImageDrawable(image)
                        hideAvatars()
                        binding.tvUsers.applyText(text.toString())
                    } else bindRecommendation(mapPinCard)
                }
            }
        }

    }

    // Shows the view and paints a white background behind it. A null image URL is passed on as an
    // empty string, together with a circle-crop request and a placeholder drawable.
    private fun loadAvatar(imageView: ShapeableImageView, user: RecommendingUserPreview) {
        imageView.isVisible = true
        imageView.setBackgroundColor(getColor(context, R.color.white))
        imageView.loadImageRounded(
            GlideResourceImage(user.userImageUrl.orEmpty()),
            RequestOptions().circleCrop(),
            TransitionOptions(0, 1, true),
            R.drawable.map_list_item_image_placeholder
        )
    }

    // Uses only the first three entries. Each branch hides the slots it does not fill, because a
    // reused view may still show them. For example, two users hide the third slot and load the
    // first two; an empty list hides all three.
    fun showAvatars(recommendations: List<RecommendingUserPreview>) {
        when {
            recommendations.size >= 3 -> {
                loadAvatar(binding.ivAvatarOne, recommendations[0])
                loadAvatar(binding.ivAvatarTwo, recommendations[1])
                loadAvatar(binding.ivAvatarTree, recommendations[2])
            }

            recommendations.size == 2 -> {
                binding.ivAvatarTree.isVisible = false
                loadAvatar(binding.ivAvatarOne, recommendations[0])
                loadAvatar(binding.ivAvatarTwo, recommendations[1])
            }

            recommendations.size == 1 -> {
                binding.ivAvatarTwo.isVisible = false
                binding.ivAvatarTree.isVisible = false
                loadAvatar(binding.ivAvatarOne, recommendations[0])
            }

            else -> hideAvatars()
        }
    }

    // Sets the icon and caption first and then decides visibility. A non-empty caption shows the
    // icon and the following users' avatars. An empty caption hides the icon and every avatar.
    private fun bindRecommendation(mapPinCard: MapPinCard) {
        val drawableAndTextTop = buildDrawableAndText(mapPinCard).apply {
            binding.ivHeart.setImageDrawable(image)
            binding.tvUsers.applyText(text)
        }
        val avatars: List<RecommendingUserPreview> = mapPinCard.followingUsers?.map { user ->
            RecommendingUserPreview(
                userImageUrl = user.image, userName = user.username
            )
        } ?: emptyList()

        if (drawableAndTextTop.text.isNotEmpty()) {
            binding.ivHeart.isVisible = true
            // When recContext is "USER", no avatars are shown even though the icon and caption
            // stay visible.
            if (mapPinCard.recContext == "USER") hideAvatars()
            else showAvatars(avatars)
        } else {
            binding.ivHeart.isVisible = false
            hideAvatars()
        }
    }

    fun hideAvatars() {
        binding.ivAvatarTwo.isVisible = false
        binding.ivAvatarTree.isVisible = false
        binding.ivAvatarOne.isVisible = false
    }

    // The icon is ic_check for recommended pins or a "USER" context, and ic_king otherwise. The
    // caption text depends on the recContext string, and unknown values fall back to
    // in_your_following.
    fun buildDrawableAndText(mapPinCard: MapPinCard): DrawableAndText {
        val type = mapPinCard.recContext
        val isRecommended = mapPinCard.isRecommended
        val recommendationCount = mapPinCard.recommendationState?.recommendationsCount.intOrZero()
        val imageTop = if (isRecommended || type == "USER") {
            getDrawable(context, R.drawable.ic_check)
        } else getDrawable(context, R.drawable.ic_king)
        val text = StringBuilder("")
        // A null or empty context gets the in_your_following caption, whatever the recommendation
        // count is.
        if (type.isNullOrEmpty()) {
            text.append(context.getString(R.string.in_your_following))
        } else {
            when (type) {
                "MAP" -> {
                    // With a count of 2 and map name "Food", this gives the "recommended" plural
                    // form for 2, a space, and on_map_name formatted with "Food". A count of 0
                    // falls back to in_your_following.
                    if (recommendationCount > 0) {
                        text.append(
                            resources.getQuantityString(
                                R.plurals.recommended,
                                recommendationCount,
                                recommendationCount
                            )
                        )
                        if (!mapPinCard.mapName.isNullOrEmpty()) {
                            text.append(" ").append(
                                String.format(
                                    context.getString(R.string.on_map_name),
                                    mapPinCard.mapName
                                )
                            )
                        }
                    } else text.append(context.getString(R.string.in_your_following))
                }

                "USER" -> {
                    text.append(context.getString(R.string.recommended_by_user))
                }

                "UNSPECIFIED" -> {
                    if (recommendationCount > 0) {
                        text.append(resources.getQuantityString(R.plurals.recommended, recommendationCount, recommendationCount))
                    } else text.append(context.getString(R.string.in_your_following))
                }

                "CATEGORY" -> {
                    // Unlike "MAP" and "UNSPECIFIED", this case appends the plural even when the
                    // count is 0.
                    text.append(
                        resources.getQuantityString(
                            R.plurals.recommended, recommendationCount,
                            recommendationCount
                        )
                    )
                    // When emoji is non-empty it goes before the category name with a space
                    // between them. Otherwise the category name is used alone, and if that is null
                    // or empty no suffix is added.
                    val filterValues =
                        if (mapPinCard.emoji?.isNotEmpty() == true) "${mapPinCard.emoji} ${mapPinCard.categoryName}"
                        else mapPinCard.categoryName

                    if (!filterValues.isNullOrEmpty()) {
                        text.append(" ").append(
                            String.format(
                                context.getString(R.string.on_map_name), filterValues
                            )
                        )
                    }

                }

                "FRIEND" -> {
                    // The friend_recommended string is formatted with followingUserName and is
                    // used as the whole caption.
                    text.append(
                        String.format(
                            context.getString(R.string.friend_recommended),
                            mapPinCard.followingUserName
                        )
                    )
                }

                else -> text.append(context.getString(R.string.in_your_following))
            }
        }
        // getDrawable may return null, so the icon in the result can be null. The caption is the
        // text built by whichever case matched.
        return DrawableAndText(imageTop, text.toString())
    }
}
