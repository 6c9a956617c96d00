/*
 * Describes a titled block of ButtonContent entries that is a MainPageResponse subtype, passing
 * its index and type to the base.
 */
package ru.sylavan.app.data.model.response.main_page

data class Buttons(
    val blockId : String,
    override val blockIndex: Int,
    override val contentType: String,
    val heading: String,
    val content: List<ButtonContent>
) : MainPageResponse(blockIndex, contentType)
