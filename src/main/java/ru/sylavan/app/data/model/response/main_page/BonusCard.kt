/*
 * Main-page bonus card block; only blockIndex and contentType reach the MainPageResponse parent.
 */
package ru.sylavan.app.data.model.response.main_page

data class BonusCard(
    override val blockIndex: Int,
    val blockId: Int?,
    override val contentType: String,
    val heading: String,
    val content: BonusCardContentResponse
) : MainPageResponse(blockIndex, contentType)
