/*
 * Models one main-page product tape, a list of ProductEntity items shown under a heading with a
 * deeplink.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

/**
 * content is a non-null list, and tapePosition comes from BlockWithProductEntityContent alongside
 * it.
 */
data class ProductTape(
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
