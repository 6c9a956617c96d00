/*
 * Models one main-page block that lists ProductEntity items under a heading and a deeplink.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

/**
 * Only blockId, categoryId and tapeId may be null; content and tapePosition fill the
 * BlockWithProductEntityContent members.
 */
data class PersonalProduct(
    val blockId: Int?,
    val categoryId: Int?,
    val tapeId: Int?,

    override val blockIndex: Int,
    override val contentType: String,
    val heading: String,
    val deeplink: String,
    override val content: List<ProductEntity>,
    override val tapePosition: Int,
) : MainPageResponse(blockIndex, contentType), BlockWithProductEntityContent
