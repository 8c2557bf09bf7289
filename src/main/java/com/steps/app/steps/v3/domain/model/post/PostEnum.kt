/*
 * Kinds of post: main, comment, reply, or none.
 */
package com.steps.app.steps.v3.domain.model.post

public enum class PostEnum {
    MAIN_POST,
    COMMENT_POST,
    REPLY_POST,
    NONE,
}
