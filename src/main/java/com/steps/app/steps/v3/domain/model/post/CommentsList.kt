/*
 * Gson-mapped page of PostResponse items with a nullable cursor and a total_results count.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.SerializedName

class CommentsList (

    val posts:   List<PostResponse>,
    val cursor:  String?,

    @SerializedName("total_results")
    val totalResults: Int
)
