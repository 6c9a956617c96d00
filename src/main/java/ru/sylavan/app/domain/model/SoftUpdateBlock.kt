/*
 * Main page block with a heading and optional soft update content.
 */
package ru.sylavan.app.domain.model

data class SoftUpdateBlock(
    override val contentType: String,
    val heading: String,
    val content: SoftUpdateContent?
) : MainPageResponse(contentType)
