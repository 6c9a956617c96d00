/*
 * A screen state holding banner data as an ArrayList with no fixed element type.
 */
package app.payment

data class NoCardsYesHelpers(
    val bannerData: ArrayList<*>,
) : ScreenState()
