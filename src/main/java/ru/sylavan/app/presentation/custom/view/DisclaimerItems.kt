/*
 * Pairs a background drawable with an indicator drawable for each disclaimer state, read by
 * DisclaimerView when rendering.
 */
package ru.sylavan.app.presentation.custom.view

import ru.sylavan.app.R

enum class DisclaimerItems(val background: Int, val indicator: Int) {
    WARNING(R.drawable.bg_rounded_12_orange_ffe8cb_color, R.drawable.disclaimer_indicator_warning_background),
    ERROR(R.drawable.disclaimer_error_background, R.drawable.disclaimer_indicator_error_background),
    SUCCESS(R.drawable.disclaimer_success_background,R.drawable.disclaimer_indicator_success_background)
}
