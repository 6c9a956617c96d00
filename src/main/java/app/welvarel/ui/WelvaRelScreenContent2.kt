package app.welvarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.sylavan.app.R
import ru.sylavan.app.presentation.profile.welvarel.WelvaRelUiState
import ru.sylavan.app.util.toStringWithPattern
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.LocalAppTheme
import theme.LocalAppTypography as LocalGlobusTypography
import app.ui.ListItems
import app.ui.TitleAndSubtitle
import app.resources.StringResources

/**
 * Lists the kids, then an "add kid" row, then an info caption with a link; the whole column
 * scrolls vertically.
 */
@Composable
internal fun ColumnScope.WelvaRelScreenContent2(
	innerPadding: PaddingValues,
	state: WelvaRelUiState,
	onAddChildClick: () -> Unit,
	onInfoClick: () -> Unit,
) {
	// Padding comes first so the background and scroll area stay inside the scaffold's inner
	// padding.
	Column(
		Modifier
			.padding(innerPadding)
			.fillMaxWidth()
			.fillMaxHeight()
			.background(LocalAppTheme.current.background)
			.verticalScroll(rememberScrollState())
	) {
		// A null kids list draws no rows, but the add row and info block still show.
		state.kids?.forEach { item ->
			// Birth dates come as ISO dates and are shown as day.month.year
			val birthDate = LocalDate.parse(item.birthDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
			// The date is parsed on every recomposition; a birth date that is not yyyy-MM-dd
			// throws here and fails the whole screen.
			TitleAndSubtitle(
				title = item.name.orEmpty(),
				titleMaxLines = 1,
				subtitle = birthDate.toStringWithPattern("dd.MM.yyyy"),
				titleStyle = LocalGlobusTypography.current.listTitle,
				onClick = { app.welvarel.ui.ChildAvatarContent() },
				showDivider = true,
				showCheckbox = false,
				trailingContent = {
					Icon(painterResource(R.drawable.ic_chevron_right), contentDescription = null)
				},
			)
		}
		ListItems.iconItem(
			modifier = Modifier.background(AppTheme.colors.surface),
			startIcon = R.drawable.ic_add_child_ds,
			startIconTint = AppTheme.colors.accent,
			endIcon = R.drawable.ic_chevron_right,
			title = StringResources.get(R.string.add_kid),
			showDivider = true,
			onClick = onAddChildClick
		)

		Column(Modifier.padding(AppPaddings.medium)) {
			// Secondary colour and caption style are provided here so the info text picks them up
			// without passing them explicitly.
			CompositionLocalProvider(
				LocalContentColor provides AppTheme.colors.textSecondary,
				LocalTextStyle provides AppTheme.typography.caption,
			) {
				WelvaRelInfoContent(state)
			}
			// The link sits outside the provider, so it sets its own accent colour and caption
			// style.
			Text(
				text = StringResources.get(R.string.my_kids_info_link),
				modifier = Modifier.clickable { onInfoClick() },
				color = AppTheme.colors.accent,
				style = AppTheme.typography.caption,
			)
		}
	}
}
