/*
 * Models one main-page block of ProductEntity items, with its heading, deeplink and tape position.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

/**
 * blockIndex and contentType are passed up to MainPageResponse; blockId, categoryId and tapeId are
 * the only nullable fields.
 */
data class PreviouslyPurchase(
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
