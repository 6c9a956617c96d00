/*
 * MainPageResponse variant holding a heading and a list of MyOrderContent.
 */
package ru.sylavan.app.domain.model

data class MyOrder(
    override val contentType: String,
    val heading: String,
    val content: List<MyOrderContent>
) : MainPageResponse(contentType)
