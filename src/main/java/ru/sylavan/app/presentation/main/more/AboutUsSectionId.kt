/*
 * Gives each about-us section a fixed integer id: 1, 2 or 3.
 */
package ru.sylavan.app.presentation.main.more

enum class AboutUsSectionId(val section: Int) {
    COMPANY(1),
    DELIVERY(2),
    PICKUP(3)
}
