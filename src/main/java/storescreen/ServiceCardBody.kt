/*
 * Lays out one service as a padded single row: its icon loaded from a URL, then a fixed gap, then
 * its name.
 */
package storescreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.stores.ServiceDomain
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun ColumnScope.ServiceCardBody(
	service: ServiceDomain,
) {
	// The padding from AppDimens.contentPadding surrounds both the icon and the text.
	Row(
		modifier = Modifier.padding(AppDimens.contentPadding),
		verticalAlignment = u2.b_2.a_2.l,
	) {
		// The same placeholder drawable shows while the icon loads and when loading fails.
		GlobusAsyncImage(
			modifier = androidx.compose.foundation.layout.g_2.k(Modifier, AppDimens.iconSize),
			url = service.iconUrl,
			placeholder = R.drawable.ic_service_placeholder,
			error = R.drawable.ic_service_placeholder,
			contentScale = r3.l_2.a_2.c,
		)
		Spacer(
			modifier = androidx.compose.foundation.layout.g_2.o(Modifier, AppDimens.iconSpacing),
		)
		// The name is cut to one line. Its style and its colour come from two different theme
		// locals.
		Text(
			text = service.name,
			style = LocalAppTheme.current.titleH3,
			overflow = n4.p_2.c,
			maxLines = 1,
			color = AppThemeLocal.current.primaryBlack,
		)
	}
}
