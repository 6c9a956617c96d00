package ru.sylavan.app.presentation.auth.solmetec.step2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.paddedSpacer
import app.theme.AppDimens
import app.theme.AppThemeLocal

/**
 * Draws dotsCount dots; highlightedPosition is 1-based, so the default 1 highlights the first dot
 * and 0 or any value above dotsCount highlights none.
 */
@Composable
fun ComposeCircleIndicator(
  modifier: Modifier = Modifier,
  dotsCount: Int = 3,
  highlightedPosition: Int = 1
) {
  val colors = AppThemeLocal.current

  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
  ) {

    repeat(dotsCount) { position ->
      Box(
        modifier = Modifier
          .size(AppDimens.dotPadding)
          .align(Alignment.CenterVertically)
          .background(
            color = if (position + 1 == highlightedPosition) colors.regularOrange else colors.primaryUltraLightGrey,
            shape = CircleShape
          ),

        contentAlignment = Alignment.Center,
      ) {}
      // The spacer follows every dot, including the last, so the row has trailing space of
      // dotSpacing.
      paddedSpacer(size = AppDimens.dotSpacing)
    }
  }
}
