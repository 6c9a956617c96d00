/*
 * One button entry; every field is nullable, so any of them may be absent.
 */
package ru.sylavan.app.domain.model

data class ButtonContent(
    val image: String?,
    val icon: String?,
    val name: String?,
    val url: String?,
    val link: String?
)
