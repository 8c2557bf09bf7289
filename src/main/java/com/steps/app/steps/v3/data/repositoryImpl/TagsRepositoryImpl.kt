/*
 * Declares only the exception types for a duplicate tag category name and a duplicate tag name.
 */
package com.steps.app.steps.v3.data.repositoryImpl

class TagsRepositoryImpl() {
    class TagCategoryExistedException : Exception("The category name is already exist in the map!")
    class TagExistedException : Exception("The tag name is already exist in the category!")
}
