package ru.sylavan.app.presentation.model

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

/**
 * Groups tag entities into one presentation model object.
 */
class TagsItems(val collection: Collection<TagEntity>)
