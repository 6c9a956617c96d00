package app.ui

import app.theme.AppDimens

/**
 * Each size maps to a fixed height in dp, taken from AppDimens.
 */
enum class ButtonSize(val heightDp: Float) {
    Normal(AppDimens.w),
    Big(AppDimens.y),
    WrapContent(AppDimens.b)
}
