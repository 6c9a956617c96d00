/*
 * Holds the header, text, image, link and status flag of a modal alert.
 */
package ru.sylavan.app.domain.modalalert.model

data class ModalAlertInfo(
    val header: String,
    val text: String,
    val image: String,
    val url: String,
    val status: Boolean
)
