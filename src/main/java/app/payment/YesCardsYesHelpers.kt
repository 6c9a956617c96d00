/*
 * BannerState variant holding a list of banner data entries.
 */
package app.payment

internal data class YesCardsYesHelpers(val bannerData: ArrayList<Any>) : BannerState()
