/*
 * Compose UI for the virtual card screen. Barcode turns the card number into a barcode bitmap
 * sized to its own box. CardScreen lays out the screen inside BasicScreenDS, and
 * CardScreenOneLineItem builds each navigation row. All data arrives as parameters and every user
 * action leaves through a callback. The only state held here is the remembered barcode result and
 * the scroll state.
 */
package ru.sylavan.app.presentation.card.ds

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import app.deeplink.AppError
import app.infobanner.TitledInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.ui.titledItem
import modifier.verticalLayoutOffset
import search.ui.ToolbarWithIcons
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.card.CardDt
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.java.util.encodeAsBarcodeBitmap
import ru.sylavan.app.presentation.main.general.home.designsystem.ExpiringBonuses
import app.ui.compose.withTestTag
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

/**
 * Draws the barcode inside a row. It takes the barcode height, weight 1 and a 3:1 aspect ratio,
 * and is clipped by GraphicsLayerBlock to rounded corners over a white background.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun RowScope.Barcode(
    modifier: Modifier = Modifier,
    card: CardDt?,
    onBitmapIsReady: @Composable () -> Unit,
    onError: (Exception) -> Unit,
) {
    // BoxWithConstraints exposes maxWidth and maxHeight, so the bitmap can be generated at the
    // box's exact pixel size rather than scaled from another resolution.
    BoxWithConstraints(
        modifier = modifier
            .height(AppDimens.barcodeHeight)
            .weight(1f)
            .aspectRatio(3f)
            .graphicsLayer(GraphicsLayerBlock)
            .background(color = AppTheme.colors.regularWhite)
            .withTestTag("bonus_card_2")
    ) {
        // The density converts the dp constraints to pixels and is also a remember key, so a
        // density change rebuilds the bitmap.
        val density = LocalDensity.current

        // Rebuilt only when the card number or the density changes
        val barcode = remember(card?.number, density) {
            // A null card or a null number yields a null bitmap, so nothing is drawn outside
            // preview. For example, a 150.dp wide box at density 2.0 asks for a bitmap 300 px
            // wide.
            val bitmap = card?.number?.encodeAsBarcodeBitmap(
                with(density) { maxWidth.toPx() }.toInt(),
                with(density) { maxHeight.toPx() }.toInt()
            )

            // Only the conversion to ImageBitmap runs inside the try. Because this block sits in
            // remember, onError fires once per key change, not on every recomposition.
            try {
                Result.success(bitmap?.asImageBitmap())
            } catch (e: Exception) {
                onError(e)
                // Storing the failure makes getOrNull return null below, so a failed conversion
                // simply draws no image.
                Result.failure(e)
            }
        }
        val imageBitmap = barcode.getOrNull()

        // In preview or inspection mode, the ic_code_card drawable is shown instead of a generated
        // bitmap, so previews render without a real card number.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(id = R.drawable.ic_code_card),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        } else if (imageBitmap != null) {
            // onBitmapIsReady is composable. It is composed inside this box, and only while a
            // bitmap exists, just before the image itself.
            onBitmapIsReady()

            Image(
                painter = BitmapPainter(imageBitmap),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * Card screen layout: an optional loyalty notice, the barcode card, expiring bonuses, disclaimers,
 * then four navigation rows. isRefreshing drives the screen's loading state.
 */
@Composable
fun CardScreen(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    onLoyaltyProgramNotificationClick: () -> Unit,
    bonusesTotal: String,
    card: CardDt?,
    onBitmapIsReady: @Composable () -> Unit,
    onBarcodeComposingError: (Exception) -> Unit,
    isBrightnessVisible: Boolean,
    onBrightnessClick: () -> Unit,
    isGpayVisible: Boolean,
    onGPayCLick: () -> Unit,
    onOperationHistoryClick: () -> Unit,
    onBonusProgramClick: () -> Unit,
    onCharityClick: () -> Unit,
    onMyCardsClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    sideEffect: Flow<CommonSideEffect>,
    isRefreshing: Boolean,
    error: AppError?,
    title: String?,
    expiringBonuses: ImmutableList<MainPageContentModel.ExpiringBonuses>?,
) {
    // BasicScreenDS receives the error, the loading flag, the side effects and the refresh
    // callback. The close icon sends CommonNavigation.Back through onNavigate.
    BasicScreenDS(
        modifier = modifier,
        topBar = {
            ToolbarWithIcons(
                title = stringResource(id = R.string.virtual_card),
                leftIcon = ImageVector.vectorResource(id = R.drawable.ic_close_orange),
                onLeftIconClick = { onNavigate(CommonNavigation.Back) },
            )
        },
        error = error,
        isLoading = isRefreshing,
        sideEffect = sideEffect,
        onRefreshClick = onRefreshClick,
        onNavigate = onNavigate
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.primaryLvl1)
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // This column is padded on start, top and end only. The navigation rows below sit
            // outside it and span the full width.
            Column(
                modifier = Modifier.padding(
                    start = AppDimens.screenPadding,
                    top = AppDimens.screenPadding,
                    end = AppDimens.screenPadding
                )
            ) {
                // isVisible shows or hides the loyalty notice with an animated transition.
                AnimatedVisibility(visible = isVisible) {
                    LoyaltyNotificationContent(onClick = onLoyaltyProgramNotificationClick)
                }

                Card(
                    shape = RoundedCornerShape(AppDimens.cardCornerRadius),
                    elevation = CardDefaults.cardElevation(defaultElevation = AppDimens.cardElevation),
                    colors = CardDefaults.cardColors().copy(containerColor = AppTheme.colors.cardBackground)
                ) {
                    // title is passed as balanceText, and onBitmapIsReady is passed as
                    // barcodeDescription. The brightness flag and the brightness click both go to
                    // the card content.
                    BonusCardContent(
                        balanceText = title,
                        bonusValue = bonusesTotal,
                        card = card,
                        barcodeDescription = onBitmapIsReady,
                        onBarcodeError = onBarcodeComposingError,
                        onCardClick = onBrightnessClick,
                        brightnessHigh = isBrightnessVisible
                    )
                }

                // A null list and an empty list both take the Spacer branch, so the gap below the
                // card stays the same when there are no expiring bonuses.
                if (!expiringBonuses.isNullOrEmpty()) {
                    // The overlap is converted to pixels here because verticalLayoutOffset takes
                    // it as a negated pixel value.
                    val overlap = with(LocalDensity.current) { AppPaddings.expiringBonusesOverlap.toPx() }
                    // offset shifts the drawing up by expiringBonusesOffset without changing the
                    // space the block takes in the column.
                    ExpiringBonuses(
                        Modifier
                            .padding(horizontal = AppPaddings.expiringBonusesHorizontal)
                            .fillMaxWidth()
                            .offset(y = -AppPaddings.expiringBonusesOffset)
                            .verticalLayoutOffset(-overlap),
                        expiringBonuses,
                        AppDimens.expiringBonusesSpacing
                    )
                } else {
                    Spacer(modifier = Modifier.height(AppDimens.screenPadding))
                }

                TitledInfo(title = stringResource(id = R.string.virtual_card_disclaimer))

                // The Google Pay disclaimer is animated in and out on isGpayVisible.
                AnimatedVisibility(visible = isGpayVisible) {
                    GpayDisclaimerContent(modifier = modifier, onClick = onGPayCLick)
                }

                Spacer(modifier = Modifier.height(AppDimens.small))
            }

            // The four rows appear in this order: bonus program, operations history, charity, my
            // cards. Their test tags are fixed strings that tests locate them by.
            CardScreenOneLineItem(
                modifier = Modifier.withTestTag("bonus_card_6"),
                title = R.string.bonus_programm,
                icon = R.drawable.ic_bonus_programm,
                onClick = onBonusProgramClick
            )

            CardScreenOneLineItem(
                modifier = Modifier.withTestTag("bonus_card_3"),
                title = R.string.operations_history,
                icon = R.drawable.ic_operations_history,
                onClick = onOperationHistoryClick
            )

            CardScreenOneLineItem(
                modifier = Modifier.withTestTag("bonus_card_4"),
                title = R.string.charity,
                icon = R.drawable.ic_charity,
                onClick = onCharityClick
            )

            CardScreenOneLineItem(
                modifier = Modifier.withTestTag("bonus_card_5"),
                title = R.string.my_cards,
                icon = R.drawable.ic_my_cards,
                onClick = onMyCardsClick
            )
        }
    }
}

/**
 * Resolves the title string resource and adds a trailing chevron. The primaryLvl1 background
 * matches the surrounding column, so the rows blend with the screen.
 */
@Composable
internal fun CardScreenOneLineItem(
    modifier: Modifier = Modifier,
    @StringRes
    title: Int,
    @DrawableRes
    icon: Int,
    onClick: () -> Unit,
) {

    titledItem(
        modifier = modifier
            .background(color = AppTheme.colors.primaryLvl1),
        title = stringResource(id = title),
        icon = icon,
        endIcon = R.drawable.ic_chevron_right,
        onClick = onClick
    )
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFF
)
/**
 * Light-theme preview with no-op callbacks and a null card, error, title and expiringBonuses. The
 * Spacer branch is therefore taken, the loyalty notice is shown and the Google Pay disclaimer
 * stays hidden.
 */
internal fun CardScreenPreview() =
    AppTheme(darkTheme = false) {
        CardScreen(
            isVisible = true,
            onLoyaltyProgramNotificationClick = {},
            bonusesTotal = "",
            card = null,
            onBitmapIsReady = {},
            onBarcodeComposingError = {},
            isBrightnessVisible = false,
            onBrightnessClick = {},
            isGpayVisible = false,
            onGPayCLick = {},
            onOperationHistoryClick = {},
            onBonusProgramClick = {},
            onCharityClick = {},
            onMyCardsClick = {},
            onRefreshClick = {},
            onNavigate = {},
            sideEffect = emptyFlow(),
            isRefreshing = false,
            error = null,
            title = null,
            expiringBonuses = null
        )
    }
