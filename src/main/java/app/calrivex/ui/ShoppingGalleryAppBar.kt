/*
 * Private app bar showing the shopping gallery title with an orange back arrow; tapping the arrow
 * sends CommonNavigation.Back to onNavigate.
 */
package app.calrivex.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources.StringResources
import search.ui.ToolbarWithIcons
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation

@Composable
private fun ShoppingGalleryAppBar(
	onNavigate: (CommonNavigation) -> Unit
) {
	ToolbarWithIcons(
		title = StringResources.get(R.string.shopping_gallery),
		navigationIcon = painterResource(R.drawable.ic_arrow_back_orange),
		onNavigationClick = {
			onNavigate(CommonNavigation.Back)
		},
	)
}
