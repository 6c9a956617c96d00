/*
 * Defines the app's full-screen state screens (errors, empty lists, sign-in prompts, update and
 * success notices) and a dispatcher that picks one for an AppError. Most screens only fill a
 * UniversalEvent variant with an icon, string resources and click callbacks, then hand it to
 * InfoItem to draw. HandleFullScreenError maps each AppError subtype to one screen and passes its
 * one modifier and the matching callback through. It also reports the error through onShowError.
 * Screens take their modifier in one of three ways: a themed default chain, a required modifier
 * that gets fillMaxSize appended, or no modifier at all.
 */
package ru.sylavan.app.designsystem.helpers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import app.deeplink.AppError

import app.event.InfoItem
import app.event.UniversalEvent

import app.counter.BottomButtons.BottomBar

import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal

import app.theme.AppDimens.toolbarHeight

import ru.sylavan.app.R

/**
 * Default modifier shared by most screens in this file. The background comes before the paddings,
 * so the colour fills the padded area as well. The extra top padding of toolbarHeight pushes
 * content below the toolbar. A caller who passes its own modifier replaces the whole chain, colour
 * and insets included.
 */
@Composable
fun FullscreenCFIncorrectRequestError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_error_ds,
        title = stringResource(R.string.error_cf_incorrect_request_title),
        subtitle = stringResource(R.string.error_cf_incorrect_request_subtitle),
        primaryBtnTitle = stringResource(R.string.refresh),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * Uses the same default chain as FullscreenCFIncorrectRequestError and differs only in the VPN
 * icon and the cf_vpn texts. The chain reads AppThemeLocal inside composition, so the background
 * follows whatever colours are current. HandleFullScreenError shows this screen for
 * TrackedLinkError, with onRefreshClick on the refresh button.
 */
@Composable
fun FullscreenCFVPNError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_vpn_ds,
        title = stringResource(R.string.error_cf_vpn_title),
        subtitle = stringResource(R.string.error_cf_vpn_subtitle),
        primaryBtnTitle = stringResource(R.string.refresh),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * The modifier is required and fillMaxSize is appended after the caller's chain, so the caller's
 * background and padding wrap a box that fills the remaining space. When HandleFullScreenError
 * passes its default chain, that chain already ends in fillMaxWidth and fillMaxHeight, so the
 * appended fillMaxSize changes nothing there. HandleFullScreenError shows this screen for
 * RetryTrackingError.
 */
@Composable
fun FullscreenTallaRioNotFound(
    modifier: Modifier,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_found_ds,
        title = stringResource(R.string.combo_offer_not_found_title),
        subtitle = stringResource(R.string.combo_offer_not_found_subtitle),
        primaryBtnTitle = stringResource(R.string.combo_offer_not_found_bttn),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * Each nullable argument falls back on its own. A null iconRes gives ic_error_ds and a null
 * message gives error_unexpected_subtitle, while the title and button text never change. For
 * example, message = null and iconRes = null give exactly the icon, texts and button of
 * FullscreenUnexpectedError. HandleFullScreenError fills message from either a string resource or
 * a raw string, depending on the DefaultMessage subtype.
 */
@Composable
fun FullscreenDefaultError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    message: String?,
    @DrawableRes iconRes: Int?,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = iconRes ?: R.drawable.ic_error_ds,
        title = stringResource(R.string.error_unexpected_title),
        subtitle = message ?: stringResource(R.string.error_unexpected_subtitle),
        primaryBtnTitle = stringResource(R.string.refresh),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * HandleFullScreenError shows this screen for AnalyticsUrlError, with the refresh button wired to
 * onRefreshClick. It takes the same themed default chain as the other error screens.
 */
@Composable
fun FullscreenDeprecatedMethodError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_error_ds,
        title = stringResource(R.string.error_deprecated_method_title),
        subtitle = stringResource(R.string.error_waf_incorrect_request_subtitle),
        primaryBtnTitle = stringResource(R.string.refresh),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * The only screen here that uses FullscreenEventWithContent. Instead of an icon resource, it
 * passes a content lambda that draws the illustration as an Image, with top padding of
 * AppPaddings.screen. The image's contentDescription is null, so it carries no accessibility
 * label. HandleFullScreenError picks this screen when an AiReadyError has isAIReady set.
 */
@Composable
fun FullscreenEmptyAIReadyProductList(
    modifier: Modifier,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEventWithContent(
        title = stringResource(R.string.empty_search_title_no_exclamation),
        subtitle = stringResource(R.string.search_error_empty_aiready_search),
        primaryBtnTitle = stringResource(R.string.empty_cart_go_to_catalog),
        onPrimaryBtnClick = onPrimaryBtnClick,
        content = {
            Image(
                modifier = Modifier.padding(top = AppPaddings.screen),
                painter = painterResource(R.drawable.ic_empty_ai_ready),
                contentDescription = null
            )
        }
    )
)

/**
 * HandleFullScreenError shows this screen for CancelTrackingError and wires the catalogue button
 * to onEmptyStateClick rather than to the refresh callback.
 */
@Composable
fun FullscreenEmptyAlreadyBoughtList(
    modifier: Modifier,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_empty_basket,
        title = stringResource(R.string.favorites_empty_error_title),
        subtitle = stringResource(R.string.empty_already_bought_subtitle),
        primaryBtnTitle = stringResource(R.string.empty_cart_go_to_catalog),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * showCatalogButton controls both the button text and the callback. When it is false,
 * primaryBtnTitle is null and the wrapped lambda ignores clicks, so onPrimaryBtnClick can never
 * run even if InfoItem invokes the callback. For example, with showCatalogButton = false a click
 * reaches the guard, finds false and returns. HandleFullScreenError relies on the default of true.
 */
@Composable
fun FullscreenEmptyCartError(
    modifier: Modifier,
    showCatalogButton: Boolean = true,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_cart_ds,
        title = stringResource(R.string.empty_shopping_list_title),
        subtitle = stringResource(R.string.empty_cart_subtitle),
        primaryBtnTitle = if (showCatalogButton)
            stringResource(R.string.empty_cart_go_to_catalog)
        else null,
        onPrimaryBtnClick = { if (showCatalogButton) onPrimaryBtnClick() }
    )
)

/**
 * Passes no button fields, so FullscreenEvent falls back to its own defaults for them, and the
 * function takes no callback. HandleFullScreenError shows this screen for PaymentTrackingError.
 */
@Composable
fun FullscreenEmptyMessageListError(
    modifier: Modifier,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_empty_basket,
        title = stringResource(R.string.no_messages_title),
        subtitle = stringResource(R.string.we_drop_you_a_message),
    )
)

/**
 * Takes no parameters and calls InfoItem without a modifier, so sizing and background come from
 * InfoItem's own default. The texts match FullscreenEmptyMessageListError; only the mail icon
 * differs.
 */
@Composable
fun FullscreenEmptyMessagesError() = InfoItem(
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_mail_ds,
        title = stringResource(R.string.no_messages_title),
        subtitle = stringResource(R.string.we_drop_you_a_message),
    )
)

/**
 * The branch HandleFullScreenError picks when an AiReadyError has isAIReady false. It shares its
 * title with the AI-ready variant but uses a plain icon event instead of a content lambda.
 */
@Composable
fun FullscreenEmptyProductList(
    modifier: Modifier,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_barcode_not_found,
        title = stringResource(R.string.empty_search_title_no_exclamation),
        subtitle = stringResource(R.string.empty_search_subtitle),
        primaryBtnTitle = stringResource(R.string.empty_cart_go_to_catalog),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * The only screen in this file that sets primaryBtnTag, and it passes a fixed literal. Apart from
 * that it follows the usual themed default chain with one primary button.
 */
@Composable
fun FullscreenEmptyReceivers(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_profile_add_ds,
        title = stringResource(R.string.you_have_no_receivers),
        subtitle = stringResource(R.string.add_receiver_description),
        primaryBtnTitle = stringResource(R.string.add_receiver),
        primaryBtnTag = "empty_receivers_primary_btn",
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * Has no modifier parameter, so InfoItem's default decides layout. HandleFullScreenError never
 * selects this screen.
 */
@Composable
fun FullscreenEmptyReciptsError(
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_list_ds,
        title = stringResource(R.string.favorites_empty_error_title),
        subtitle = stringResource(R.string.empty_recipts_subtitle),
        primaryBtnTitle = stringResource(R.string.empty_recipts_btn_title),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * The default button title is resolved by stringResource during composition. A caller can pass
 * null to forward a null title, as the cart screens do when their flag is off. Here, though,
 * onPrimaryBtnClick is still forwarded unchanged rather than guarded.
 */
@Composable
fun FullscreenEmptyResultError(
    primaryBtnTitle: String? = stringResource(R.string.empty_cart_go_to_catalog),
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_found_ds,
        title = stringResource(R.string.empty_search_title),
        subtitle = stringResource(R.string.empty_search_subtitle),
        primaryBtnTitle = primaryBtnTitle,
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * Uses the same showCatalogButton guard as FullscreenEmptyCartError: when the flag is false, the
 * title is null and clicks are ignored. Only the subtitle resource differs between the two.
 * HandleFullScreenError shows this screen for ShippingTrackingError, with onEmptyStateClick and
 * the default flag.
 */
@Composable
fun FullscreenEmptyShoppingListError(
    modifier: Modifier,
    showCatalogButton: Boolean = true,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_cart_ds,
        title = stringResource(R.string.empty_shopping_list_title),
        subtitle = stringResource(R.string.empty_shopping_list_subtitle),
        primaryBtnTitle = if (showCatalogButton)
            stringResource(R.string.empty_cart_go_to_catalog)
        else null,
        onPrimaryBtnClick = { if (showCatalogButton) onPrimaryBtnClick() }
    )
)

/**
 * HandleFullScreenError shows this screen for LoginTrackingError, with onRefreshClick on the
 * button. The preview at the end of the file renders it with a plain Modifier.
 */
@Composable
fun FullscreenEnsiCloudSearchNotAvailable(
    modifier: Modifier,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_error_ds,
        title = stringResource(R.string.empty_search_title_ensi_cloud_search),
        subtitle = stringResource(R.string.search_error_ensi_cloud_search_not_available),
        primaryBtnTitle = stringResource(R.string.search_error_ensi_cloud_search_not_available_bttn_text),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * Offers a single sign-in button and no secondary action, and has no modifier parameter.
 * HandleFullScreenError never selects this screen.
 */
@Composable
fun FullscreenFavoriteEmptyError(
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_favorite_ds,
        title = stringResource(R.string.favorites_empty_error_title),
        subtitle = stringResource(R.string.favorites_unauthorized_error_subtitle),
        primaryBtnTitle = stringResource(R.string.login_to_account),
        onPrimaryBtnClick = onPrimaryBtnClick,
    )
)

/**
 * The only screen here with two buttons. The primary button calls onPrimaryBtnClick for sign-in
 * and the secondary cancel button calls onSecondaryBtnClick. Both callbacks are required
 * parameters.
 */
@Composable
fun FullscreenFavoriteUnathorizedError(
    onPrimaryBtnClick: () -> Unit,
    onSecondaryBtnClick: () -> Unit,
) = InfoItem(
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_favorite_ds,
        title = stringResource(R.string.favorites_unauthorized_error_title),
        subtitle = stringResource(R.string.favorites_unauthorized_error_subtitle),
        primaryBtnTitle = stringResource(R.string.login_to_account),
        onPrimaryBtnClick = onPrimaryBtnClick,
        secondaryBtnTitle = stringResource(R.string.btn_cancel),
        onSecondaryBtnClick = onSecondaryBtnClick,
    )
)

/**
 * The only screen here that builds a MiniFullscreenEvent instead of a FullscreenEvent.
 * HandleFullScreenError shows it for SyncTrackingError and wires onUpdateClick, whose default
 * there is an empty lambda. The update button therefore does nothing unless the caller supplies a
 * handler.
 */
@Composable
fun FullscreenHardUpdateError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.MiniFullscreenEvent(
        icon = R.drawable.ic_update_ds,
        title = stringResource(R.string.hard_update_title),
        subtitle = stringResource(R.string.hard_update_description),
        primaryBtnTitle = stringResource(R.string.update),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * Passes UniversalEvent.Dismissed instead of a screen description. Its default modifier is a bare
 * Modifier rather than the themed chain, so it adds no background or padding of its own.
 */
@Composable
fun FullscreenLoading(
    modifier: Modifier = Modifier,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.Dismissed
)

/**
 * HandleFullScreenError shows this screen for PlainLinkError. Unlike most refresh screens, its
 * button text comes from the update string.
 */
@Composable
fun FullscreenLostNetworkError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_no_wi_fi_ds,
        title = stringResource(R.string.error_network_title),
        subtitle = stringResource(R.string.error_network_subtitle),
        primaryBtnTitle = stringResource(R.string.update),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * Has no button fields and no callback, so the screen offers no action. HandleFullScreenError
 * passes its modifier positionally for PlainActionError.
 */
@Composable
fun FullscreenNoGmsError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_update_ds,
        title = stringResource(R.string.error_no_gms_hms_title),
        subtitle = stringResource(R.string.error_no_gms_subtitle),
    )
)

/**
 * Shares its icon and title with FullscreenNoGmsError and differs only in the subtitle.
 * HandleFullScreenError shows it for PlainRetryError.
 */
@Composable
fun FullscreenNoHmsError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_update_ds,
        title = stringResource(R.string.error_no_gms_hms_title),
        subtitle = stringResource(R.string.error_no_hms_subtitle),
    )
)

/**
 * A required modifier gets fillMaxSize appended. HandleFullScreenError never selects this screen.
 */
@Composable
fun FullscreenNoShoppingLists(
    modifier: Modifier,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_stub_list_ds,
        title = stringResource(R.string.no_shopping_lists_title),
        subtitle = stringResource(R.string.no_shopping_lists_message),
        primaryBtnTitle = stringResource(R.string.create_shopping_list),
        onPrimaryBtnClick = onPrimaryBtnClick,
    )
)

/**
 * Stacks three children in a Box that fills the given size. Box draws its children in order, so
 * each later child sits above the earlier ones. Children without their own align fall back to
 * TopStart. Each of the three callbacks belongs to exactly one control: the close icon, the bottom
 * bar's primary action or its secondary action.
 */
@Composable
fun FullscreenPushSettings(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onCancelClick: () -> Unit,
    onSettingsClick: () -> Unit,
) = Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
) {
    // Composed first, so the close button and bottom bar drawn after it overlay its content. No
    // modifier is passed, so it keeps InfoItem's default layout.
    InfoItem(
        event = UniversalEvent.FullscreenEvent(
            icon = R.drawable.ic_enable_notification,
            title = stringResource(R.string.enable_push_notification),
            subtitle = stringResource(R.string.enable_push_notification_message),
            primaryBtnTitle = stringResource(R.string.lets_start),
        )
    )
    // Sits in the top-start corner, inset by AppDimens.spacing on the start and top edges. A click
    // calls onCloseClick directly.
    IconButton(
        onClick = onCloseClick,
        modifier = Modifier
            .padding(
                start = AppDimens.spacing,
                top = AppDimens.spacing,
            )
            .align(Alignment.TopStart),
    ) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
    // The bottom bar's primary action goes to onSettingsClick and its secondary action to
    // onCancelClick.
    BottomBar(
        modifier = Modifier.align(alignment = Alignment.BottomCenter),
        primaryText = stringResource(R.string.enable),
        onPrimaryClick = { onSettingsClick() },
        secondaryText = stringResource(R.string.not_now),
        onSecondaryClick = { onCancelClick() },
    )
}

/**
 * userName is passed as a format argument to stringResource, filling whatever placeholder
 * registration_successful declares. The subtitle and button text are fixed. It uses the same
 * themed default chain as the error screens.
 */
@Composable
fun FullscreenRegistrationSuccess(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    userName: String,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_registration_done,
        title = stringResource(R.string.registration_successful, userName),
        subtitle = stringResource(R.string.registration_successful_message),
        primaryBtnTitle = stringResource(R.string.lets_start),
        onPrimaryBtnClick = onPrimaryBtnClick,
    )
)

/**
 * HandleFullScreenError shows this screen for DownloadTrackingError and passes onRefreshClick as
 * the primary callback.
 */
@Composable
fun FullscreenUnathorizedMessageListError(
    modifier: Modifier,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_empty_basket,
        title = stringResource(R.string.no_messages_title),
        subtitle = stringResource(R.string.we_drop_you_a_message_guest),
        primaryBtnTitle = stringResource(R.string.login_to_account),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * HandleFullScreenError shows this screen for ExportTrackingError and wires the sign-in button to
 * onAuthorize.
 */
@Composable
fun FullscreenUnathorizedProductList(
    modifier: Modifier,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier.fillMaxSize(),
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_empty_basket,
        title = stringResource(R.string.product_list_unauthorized_error_title),
        subtitle = stringResource(R.string.product_list_unauthorized_error_subtitle),
        primaryBtnTitle = stringResource(R.string.login_to_account),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * A null title falls back to error_cf_incorrect_request_title, and any other value replaces it.
 * For example, title = "Blocked" shows "Blocked" above the fixed subtitle. Has no modifier
 * parameter.
 */
@Composable
fun FullscreenUnexpectedCFError(
    title: String? = null,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_error_ds,
        title = title ?: stringResource(R.string.error_cf_incorrect_request_title),
        subtitle = stringResource(R.string.error_cf_incorrect_request_subtitle),
        primaryBtnTitle = stringResource(R.string.error_unexpected_btn_title),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * The else branch of HandleFullScreenError, shown for any AppError subtype not matched earlier,
 * with onRefreshClick on the refresh button.
 */
@Composable
fun FullscreenUnexpectedError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_error_ds,
        title = stringResource(R.string.error_unexpected_title),
        subtitle = stringResource(R.string.error_unexpected_subtitle),
        primaryBtnTitle = stringResource(R.string.refresh),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * Same shape as FullscreenUnexpectedCFError. A null title falls back to
 * error_waf_incorrect_request_title, and the subtitle and button text are fixed.
 */
@Composable
fun FullscreenUnexpectedWAFError(
    title: String? = null,
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_error_ds,
        title = title ?: stringResource(R.string.error_waf_incorrect_request_title),
        subtitle = stringResource(R.string.error_cf_incorrect_request_subtitle),
        primaryBtnTitle = stringResource(R.string.error_unexpected_btn_title),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * HandleFullScreenError shows this screen for TrackedUrlError, with onRefreshClick on the refresh
 * button.
 */
@Composable
fun FullscreenWAFIncorrectRequestError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    onPrimaryBtnClick: () -> Unit,
) = InfoItem(
    modifier = modifier,
    event = UniversalEvent.FullscreenEvent(
        icon = R.drawable.ic_error_ds,
        title = stringResource(R.string.error_waf_incorrect_request_title),
        subtitle = stringResource(R.string.error_waf_incorrect_request_subtitle),
        primaryBtnTitle = stringResource(R.string.refresh),
        onPrimaryBtnClick = onPrimaryBtnClick
    )
)

/**
 * Passes the same modifier to every branch. Screens with a required modifier append fillMaxSize to
 * it, and the themed screens use it as given. onUpdateClick, onEmptyStateClick and
 * onSecondaryClick default to empty lambdas. onShowError is suspend because it only runs inside a
 * LaunchedEffect coroutine.
 */
@Composable
fun HandleFullScreenError(
    modifier: Modifier = Modifier
        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
        .padding(AppPaddings.screen)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    error: AppError?,
    onRefreshClick: () -> Unit,
    onAuthorize: () -> Unit,
    onUpdateClick: () -> Unit = {},
    onEmptyStateClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onShowError: suspend (AppError) -> Unit,
) {
    // A null error skips the whole block: no screen is composed and onShowError is not called.
    error?.let {
        // Kotlin takes the first is-branch that matches, so if one listed subtype extended
        // another, the earlier branch would win. PlainDismissError composes no screen. Its
        // LaunchedEffect, keyed on the error, calls onAuthorize after composition and runs again
        // only when an unequal error arrives.
        when (it) {
            is AppError.LinkError.AnalyticsLinkError -> FullscreenCFIncorrectRequestError(
                modifier = modifier,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.LinkError.TrackedLinkError -> FullscreenCFVPNError(
                modifier = modifier,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.LinkError.PlainLinkError -> FullscreenLostNetworkError(
                modifier = modifier,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.TrackingError.CancelTrackingError -> FullscreenEmptyAlreadyBoughtList(
                modifier = modifier,
                onPrimaryBtnClick = onEmptyStateClick,
            )

            is AppError.TrackingError.CheckoutTrackingError -> FullscreenEmptyCartError(
                modifier = modifier,
                onPrimaryBtnClick = onEmptyStateClick,
            )

            is AppError.LinkError.DefaultMessageErrorRes -> FullscreenDefaultError(
                modifier = modifier,
                message = stringResource(it.msgRes),
                iconRes = it.iconRes,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.LinkError.DefaultMessageError -> FullscreenDefaultError(
                modifier = modifier,
                message = it.message,
                iconRes = it.iconRes,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.LinkError.AnalyticsUrlError -> FullscreenDeprecatedMethodError(
                modifier = modifier,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.TrackingError.DownloadTrackingError -> FullscreenUnathorizedMessageListError(
                modifier = modifier,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.TrackingError.ExportTrackingError -> FullscreenUnathorizedProductList(
                modifier = modifier,
                onPrimaryBtnClick = onAuthorize,
            )

            is AppError.LinkError.PlainActionError -> FullscreenNoGmsError(modifier)
            is AppError.LinkError.PlainRetryError -> FullscreenNoHmsError(modifier)

            is AppError.LinkError.PlainDismissError -> LaunchedEffect(key1 = it) { onAuthorize() }

            is AppError.TrackingError.AiReadyError -> if (it.isAIReady) {
                // Chosen when isAIReady is true, with onEmptyStateClick on the catalogue button.
                FullscreenEmptyAIReadyProductList(
                    modifier = modifier,
                    onPrimaryBtnClick = onEmptyStateClick,
                )
            } else {
                // Chosen when isAIReady is false. It uses the same callback as the AI-ready
                // branch.
                FullscreenEmptyProductList(
                    modifier = modifier,
                    onPrimaryBtnClick = onEmptyStateClick,
                )
            }

            is AppError.TrackingError.PaymentTrackingError -> FullscreenEmptyMessageListError(
                modifier = modifier,
            )

            is AppError.TrackingError.RetryTrackingError -> FullscreenTallaRioNotFound(
                modifier = modifier,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.TrackingError.LoginTrackingError -> FullscreenEnsiCloudSearchNotAvailable(
                modifier = modifier,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.TrackingError.ShippingTrackingError -> FullscreenEmptyShoppingListError(
                modifier = modifier,
                onPrimaryBtnClick = onEmptyStateClick,
            )

            is AppError.LinkError.TrackedUrlError -> FullscreenWAFIncorrectRequestError(
                modifier = modifier,
                onPrimaryBtnClick = onRefreshClick,
            )

            is AppError.TrackingError.SyncTrackingError -> FullscreenHardUpdateError(
                modifier = modifier,
                onPrimaryBtnClick = onUpdateClick,
            )

            else -> FullscreenUnexpectedError(
                modifier = modifier,
                onPrimaryBtnClick = onRefreshClick,
            )
        }

        // Runs after the chosen screen is composed, for every non-null error, including
        // PlainDismissError. Keyed on error, it fires once when a non-null error first appears and
        // again each time error changes to an unequal value. Recomposing with an equal error does
        // not fire it again. If error turns null, the let block leaves composition and a
        // still-suspended call is cancelled.
        LaunchedEffect(key1 = error) {
            // it is the non-null error captured by let. If the key changes before onShowError
            // returns, its coroutine is cancelled and a new one starts for the new error.
            onShowError(it)
        }
    }
}

/**
 * Renders FullscreenEnsiCloudSearchNotAvailable inside AppTheme(false) with a plain Modifier and a
 * no-op click. The screen appends fillMaxSize itself, so the preview still fills its frame.
 */
@Preview
@Composable
private fun FullscreenEnsiCloudSearchNotAvailablePreview() {
    AppTheme(false) {
        FullscreenEnsiCloudSearchNotAvailable(
            modifier = Modifier,
            onPrimaryBtnClick = {},
        )
    }
}

/**
 * Renders FullscreenLoading inside AppTheme(false) with its bare default Modifier. The preview
 * shows only what InfoItem draws for the Dismissed event.
 */
@Preview
@Composable
private fun FullscreenLoadingPreview() {
    AppTheme(false) {
        FullscreenLoading()
    }
}
