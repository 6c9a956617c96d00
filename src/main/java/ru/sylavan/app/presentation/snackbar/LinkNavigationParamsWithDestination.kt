/*
 * Pairs a link or URL with the params needed to open it.
 */
package ru.sylavan.app.presentation.snackbar

class LinkNavigationParamsWithDestination(
    val linkOrUrl: String,
    val navParams: LinkNavigationParams
)
