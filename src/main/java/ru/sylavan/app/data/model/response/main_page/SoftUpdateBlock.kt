/*
 * Main-page block whose SoftUpdateContent may be null; callers must handle a block without
 * content.
 */
package ru.sylavan.app.data.model.response.main_page

data class SoftUpdateBlock (
        val blockId: String,
    override val blockIndex: Int,
    override val contentType: String,
    val heading: String,
    val content: SoftUpdateContent?,
) : MainPageResponse(blockIndex, contentType)
