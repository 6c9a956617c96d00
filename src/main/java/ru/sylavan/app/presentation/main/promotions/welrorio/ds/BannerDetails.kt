/*
 * Immutable value holding a banner's title, text, image and HTML content.
 */
package ru.sylavan.app.presentation.main.promotions.welrorio.ds

data class BannerDetails(
    val title: String,
    val text: String,
    val image: String,
    val htmlContent: String,
)
