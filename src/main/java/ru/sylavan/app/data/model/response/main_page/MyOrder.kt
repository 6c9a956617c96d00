/*
 * Main-page block that passes blockIndex and contentType to MainPageResponse and adds a heading
 * and a list of orders.
 */
package ru.sylavan.app.data.model.response.main_page

data class MyOrder(
    val id: Int?,
    override val blockIndex: Int,
    override val contentType: String,
    val heading: String,
    val content: List<MyOrderContent>
) : MainPageResponse(blockIndex, contentType)
