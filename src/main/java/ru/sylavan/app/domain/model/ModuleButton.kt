/*
 * A module button. isDeeplinkButton is true only when deeplink holds non-blank text.
 */
package ru.sylavan.app.domain.model

data class ModuleButton(
    val name: String,
    val icon: String?,
    val url: String?,
    val deeplink: String?
) {
    val isDeeplinkButton get() = !deeplink.isNullOrBlank()
}
