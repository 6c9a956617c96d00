package app.theme

import androidx.compose.ui.unit.sp

/**
 * Text-relative sizes of the design system.
 */
object AppTextSizes {
    val inlineIcon = 16.sp
}
