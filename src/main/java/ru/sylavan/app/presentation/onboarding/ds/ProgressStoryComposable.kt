/*
 * Draws one full-screen onboarding page. An image sits in the top-end corner with an accent circle
 * painted behind it. A centred column holds the caller's logo header, a title and a body text.
 * Callers pass only the header slot and resource ids. Colours, typography, sizes and paddings come
 * from AppTheme, AppDimens and AppPaddings. The text Box is declared after the Image, so where
 * they overlap the text is drawn on top.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.compose.VerticalSpacer
import theme.AppTheme
import app.theme.AppDimens
import app.theme.AppPaddings

@Composable
fun ProgressStoryComposable(
	modifier: Modifier = Modifier,
	logoHeader: @Composable () -> Unit,
	@DrawableRes imageRes: Int,
	@StringRes titleRes: Int,
	@StringRes contentRes: Int
) {
	Box(
		modifier = modifier.fillMaxSize().background(AppTheme.colors.background),
		contentAlignment = Alignment.TopEnd
	) {
		val circleColor = AppTheme.colors.accent
		// LocalDensity.current can only be read during composition, so the dp radius is converted
		// to pixels here and the draw lambda captures the result; for example, 40.dp at density
		// 2.0 gives 80f.
		val radius = with(LocalDensity.current) { AppDimens.storyCircleRadius.toPx() }

		// drawBehind paints before the image content, so the circle lies under the picture. Its
		// centre is one radius below the image centre, so its top edge passes through the centre
		// point.
		Image(
			painter = painterResource(imageRes),
			contentDescription = null,
			modifier = Modifier.size(AppDimens.storyImageSize)
				.drawBehind {
					// Circle placed below the image centre, shifted down by its own radius
					drawCircle(
						color = circleColor,
						radius = radius,
						center = Offset(center.x, center.y + radius)
					)
				},
			contentScale = ContentScale.FillHeight
		)

		// Padding comes before fillMaxWidth, so the Box spans the full parent width and its
		// content is inset by the paddings.
		Box(
			modifier = Modifier.padding(horizontal = AppPaddings.horizontal, vertical = AppPaddings.vertical)
				.fillMaxWidth(),
			contentAlignment = Alignment.TopCenter
		) {
			Column(horizontalAlignment = Alignment.CenterHorizontally) {
				// Order is header, small gap, title, medium gap, body; both texts share the
				// primary text colour.
				logoHeader()
				VerticalSpacer(AppPaddings.small)
				Text(
					text = stringResource(titleRes),
					color = AppTheme.colors.textPrimary,
					style = AppTheme.typography.title,
				)
				VerticalSpacer(AppPaddings.medium)
				Text(
					text = stringResource(contentRes),
					color = AppTheme.colors.textPrimary,
					style = AppTheme.typography.body,
				)
			}
		}
	}
}
