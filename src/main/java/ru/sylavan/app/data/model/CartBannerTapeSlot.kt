/*
 * Names the two banner tape slots, each carrying a fixed label for analytics.
 */
package ru.sylavan.app.data.model

enum class CartBannerTapeSlot(val analyticsName: String) {
    DYNAMIC(analyticsName = "1"),
    BOTTOM(analyticsName = "2")
}
