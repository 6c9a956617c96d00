/*
 * A tag click callback that takes a TagEntity and does no work.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

val NoOpTagClick1: (TagEntity) -> Unit = {}
