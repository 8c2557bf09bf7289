package app.tags

// Ids of the known tags that are not present in [excludedTags].
internal suspend fun TagsEditViewModel.tagIdsNotInList(excludedTags: List<Tag>): List<String?> {
        // A null tags state yields an empty list; tags are matched by id only.
        return (tagsState?.tags ?: emptyList()).filter { item ->
            excludedTags.none { it.model.id == item.id }
        }.map { it.id }
    }
