/*
 * Holds shared composable lambdas for the card screen: a tinted bonus icon, the content row of the
 * save-on-phone button with its logo and label, an empty slot, and a preview that renders
 * CardScreen with fixed sample values. Each lambda is an object property, so it is created once
 * and every caller gets the same instance rather than a new one per composition. The preview uses
 * the empty slot as the pay button and passes empty lambdas or the no-op callback objects for
 * every handler, so none of its taps reach a view model or navigation.
 */
package ru.sylavan.app.presentation.card.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import state.ScreenState
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

/**
 * Only the preview lambda below refers to another member of this object, and it uses the empty
 * slot.
 */
object CardFragmentDSComposableSingletons {
	/**
	 * The icon's width is the theme's icon size, with icon padding inside it, and it is tinted
	 * from the theme local's icon colour; its null content description leaves it unlabelled for
	 * accessibility services.
	 */
	val lambda1: @Composable () -> Unit = {
		Image(
		    painter = painterResource(R.drawable.ic_bonus_green),
		    contentDescription = null,
		    modifier = Modifier
		        .width(AppDimens.iconSize)
		        .padding(AppPaddings.iconPadding),
		    colorFilter = ColorFilter.tint(AppThemeLocal.AppHiltFixtureVarsKey.current.iconTint)
		)
	}

	// Content of the save-on-phone pay button
	val lambda2: @Composable RowScope.() -> Unit = {
		Image(
		    painter = painterResource(R.drawable.ic_gpay_logo_light),
		    contentDescription = null
		)
		
		Spacer(
		    modifier = Modifier.width(AppDimens.iconSpacing)
		)
		
		Text(
		    text = stringResource(R.string.save_on_phone),
		    color = AppThemeLocal.AppHiltFixtureVarsKey.current.buttonText,
		    style = LocalAppTheme.current.button
		)
	}

	/**
	 * Empty content; the preview passes it as the pay button, so that slot draws nothing.
	 */
	val lambda3: @Composable () -> Unit = {
	}

	/**
	 * Preview content with sample data.
	 */
	val lambda4: @Composable () -> Unit = {
		val previewBonuses = persistentListOf(
		    MainPageContentModel.ExpiringBonuses(
		        "сгорят 01.01.2026",
		        "55.66",
		        "Акционные бонусы до\u00a030% от\u00a0стоимости покупки. Списание только в гипермаркете"
		    )
		)

		CardScreen(
		    isAutoBrightnessEnabled = true,
		    onAutoBrightnessClick = {},
		    bonusBalance = "1 287,70",
		    barcode = null,
		    payButton = lambda3,
		    onAddToWalletClick = {},
		    isLoading = false,
		    onSyviDorClick = {},
		    isLoyaltyProgramNotificationVisible = true,
		    onHideLoyaltyProgramNotification = {},
		    onLoyaltyProgramClick = {},
		    onCharityClick = {},
		    onMyCardsClick = {},
		    onBackClick = NoOpCallbackOne,
		    onRefresh = NoOpCallbackThree,
		    onBrightnessHelpClick = NoOpCallbackFour,
		    onBarcodeError = {},
		    screenState = ScreenState.Default,
		    isError = false,
		    errorMessage = null,
		    updateInfo = "Данные обновлены 01.12.2024 в 12:19",
		    expiringBonuses = previewBonuses
		)
	}

}
