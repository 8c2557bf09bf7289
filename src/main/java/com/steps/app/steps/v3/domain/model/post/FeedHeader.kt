/*
 * Mutable feed header state holding whether to show a reminder.
 */
package com.steps.app.steps.v3.domain.model.post

public class FeedHeader(
    public var showReminder: Boolean = false
)
