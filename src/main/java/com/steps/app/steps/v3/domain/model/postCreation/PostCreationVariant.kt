/*
 * Enumerates the entry points of post creation, covering new posts, replies, reposts, updates and
 * search or mention-location flows.
 */
package com.steps.app.steps.v3.domain.model.postCreation

enum class PostCreationVariant {
    CREATE_POST,
    CREATE_POST_ON_FEED,
    UPDATE_POST,
    CREATE_POST_FROM_STEP,
    CREATE_POST_ON_POST,
    CREATE_POST_ON_POST_FEED,
    CREATE_POST_ON_SHARED_IMAGE,
    REPOST,
    REPOST_FROM_STEP,
    CREATE_POST_FROM_SEARCH,
    CREATE_POST_FROM_MAP_SEARCH,
    CREATE_POST_FROM_MENTION_LOCATION,
    UPDATE_POST_LOCATION,
}
