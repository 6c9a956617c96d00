package app.ui.compose

import app.theme.AppDimens

/**
 * Each entry carries the blur radius that its shadow is drawn with.
 */
enum class ShadowType(val radius: Float) {
    Light(AppDimens.shadowLight),
    Medium(AppDimens.shadowMedium),
    Hard(AppDimens.shadowHard),
}
