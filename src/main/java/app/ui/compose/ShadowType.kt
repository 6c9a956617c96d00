/*
 * Three shadow strengths, each carrying an elevation radius from AppDimens.
 */
package app.ui.compose

import androidx.compose.ui.unit.Dp
import app.theme.AppDimens

enum class ShadowType(val radius: Dp) {
    Light(AppDimens.shadowLight),
    Medium(AppDimens.shadowMedium),
    Hard(AppDimens.shadowHard),
}
