/*
 * Sealed base for main page blocks, whose subclasses override both properties and pass them to
 * this constructor.
 */
package ru.sylavan.app.data.model.response.main_page

sealed class MainPageResponse(
    open val blockIndex: Int,
    open val contentType: String
)
