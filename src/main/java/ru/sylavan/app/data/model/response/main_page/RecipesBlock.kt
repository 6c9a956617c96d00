/*
 * Models one main-page block of ShortRecipe items under a heading.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.domain.model.ShortRecipe

/**
 * Unlike the product blocks, content may be null, and the functBlock fields are nullable strings.
 */
data class RecipesBlock(
    override val blockIndex: Int,
    override val contentType: String,
    val heading: String,
    val content: List<ShortRecipe>?,
    val functBlockId: String?,
    val functBlockName: String?,
    val functBlockPosition: String?,
) : MainPageResponse(
    blockIndex = blockIndex,
    contentType = contentType,
)
