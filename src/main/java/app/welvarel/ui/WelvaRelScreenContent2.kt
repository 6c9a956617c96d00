/*
 * Draws the scrolling children screen inside the given padding. It shows one row per child with
 * avatar, name, formatted birth date and chevron, then an add-child item, then an info block with
 * a tappable link. Rows come from state.kids, so a null list shows only the add item and info
 * block. Of the callbacks, onAddChildClick fires from the add item and onInfoClick from the link,
 * while child rows take no clicks.
 */
package app.welvarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.painterResource
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.sylavan.app.R
import ru.sylavan.app.presentation.profile.welvarel.WelvaRelUiState
import ru.sylavan.app.util.toStringWithPattern
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.titledItem
import app.ui.TitleAndSubtitle
import androidx.compose.ui.res.stringResource

@Composable
internal fun ColumnScope.WelvaRelScreenContent2(
	innerPadding: PaddingValues,
	state: WelvaRelUiState,
	onAddChildClick: () -> Unit,
	onInfoClick: () -> Unit,
) {
	// Padding comes before background, so the inset area stays uncoloured, and the scroll state is
	// remembered across recompositions.
	Column(
		Modifier
			.padding(innerPadding)
			.fillMaxWidth()
			.fillMaxHeight()
			.background(AppTheme.colors.background)
			.verticalScroll(rememberScrollState())
	) {
		// Each child's date is parsed again on every recomposition, and a value not in yyyy-MM-dd
		// form makes parse throw.
		state.kids?.forEach { item ->
			// Birth dates come as ISO dates and are shown as day.month.year
			val birthDate = LocalDate.parse(item.birthDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
			Row(verticalAlignment = Alignment.CenterVertically) {
				ChildAvatarContent(item)
				// The divider goes under the text in its own column: in the row it would take the width.
				Column(Modifier.weight(1f)) {
					// For example a birthDate of 2015-03-07 appears as 07.03.2015, and a null name
					// shows as empty text.
					TitleAndSubtitle(
						title = AnnotatedString(item.name.orEmpty()),
						titleMaxLines = 1,
						textBottom = AnnotatedString(birthDate.toStringWithPattern("dd.MM.yyyy")),
						showDivider = true,
						onClick = null,
					)
				}
				// Decorative chevron with no content description, so screen readers skip it.
				Icon(painterResource(R.drawable.ic_chevron_right), contentDescription = null)
			}
		}
		titledItem(
			modifier = Modifier.background(AppTheme.colors.surface),
			icon = R.drawable.ic_add_child_ds,
			iconTint = AppTheme.colors.accent,
			endIcon = R.drawable.ic_chevron_right,
			title = stringResource(R.string.add_kid),
			divider = true,
			onClick = onAddChildClick
		)

		Column(Modifier.padding(AppPaddings.medium)) {
			// Text and icons inside WelvaRelInfoContent that read these locals get the secondary
			// colour and caption style.
			CompositionLocalProvider(
				LocalContentColor provides AppTheme.colors.textSecondary,
				LocalTextStyle provides AppTheme.typography.caption,
			) {
				WelvaRelInfoContent(state)
			}
			// The link sits outside the provider and sets its own accent colour and caption style.
			Text(
				text = stringResource(R.string.my_kids_info_link),
				modifier = Modifier.clickable { onInfoClick() },
				color = AppTheme.colors.accent,
				style = AppTheme.typography.caption,
			)
		}
	}
}
