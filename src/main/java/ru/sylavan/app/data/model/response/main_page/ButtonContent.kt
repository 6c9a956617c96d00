/*
 * Holds one entry of a button block, with every field nullable, so any may be absent.
 */
package ru.sylavan.app.data.model.response.main_page

data class ButtonContent(
    val id: String?,
    val image: String?,
    val icon: String?,
    val name: String?,
    val url: String?,
    val link: String?,
    val isFramed: Boolean?,
    val additionalIconCode: String?
)
