/*
 * Sealed base class; each subclass, such as MyOrder, passes its contentType string up through
 * here.
 */
package ru.sylavan.app.domain.model

sealed class MainPageResponse(
    open val contentType: String
)
