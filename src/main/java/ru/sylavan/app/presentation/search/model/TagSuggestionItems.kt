/*
 * Holds a list of tag entities together with a callback for clicks on them.
 */
package ru.sylavan.app.presentation.search.model

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

data class TagSuggestionItems(
    val onItemClicked: (item: TagEntity) -> Unit,
    val collection: List<TagEntity>
)
