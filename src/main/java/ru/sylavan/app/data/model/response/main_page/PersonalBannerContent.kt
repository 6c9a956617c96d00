/*
 * Holds one banner's display fields, plus the identifiers and positions used to build its
 * analytics parameters.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.plus1

data class PersonalBannerContent(
    val link: String,
    val url: String,
    val image: String,
    val title: String,
    val text: String,
    val actionId: String,
    val promoId: String,
    val blockId: String,
    val blockIndex: String,
    val blockType: String,
    val heading: String,
    val id: String,
    val bannerIndex: Int,
    val type: String,
    val bannerTapePosition: String,
) {
    /**
     * Maps the block and banner fields to fixed analytics keys. Only blockIndex and bannerIndex go
     * through plus1, which must yield a String here to fit the map type. All other values,
     * bannerTapePosition included, are passed as they are.
     */
    fun getAnalyticParams(): Map<String, String> {
        return mapOf(
            "funct_block_id" to blockId,
            "funct_block_type" to blockType,
            "funct_block_name" to heading,
            "funct_block_position" to blockIndex.plus1(),
            "banner_id" to id,
            "banner_position" to bannerIndex.plus1(),
            "banner_tape_position" to bannerTapePosition,
            "banner_type" to type,
            "link" to link
        )
    }
}
