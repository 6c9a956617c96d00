/*
 * Draws a centered, evenly spaced column with one text card for each additional-info item, in list
 * order, and passes the tapped item back through onItemClick. getIcon chooses each card's leading
 * image from the item's sell condition type and promotion type. The image has no content
 * description.
 */
package ru.sylavan.app.presentation.product.root.ds.additionalinfo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kotlinx.collections.immutable.ImmutableList
import app.counter.renderTextCard
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.SellConditionType
import ru.sylavan.app.domain.model.Offer
import app.theme.AppPaddings

@Composable
fun AdditionalInfo(
    modifier: Modifier = Modifier,
    additionalInfoItems: ImmutableList<AdditionalInfoDataItem>,
    onItemClick: (AdditionalInfoDataItem) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        additionalInfoItems.forEach { item ->
            val icon = getIcon(item)

            // Every item is rendered and stays clickable; the card is highlighted only when urlOrDeeplink is not
            // null, empty or whitespace only.
            renderTextCard(
                content = { Image(painter = painterResource(icon), contentDescription = null) },
                text = item.titleText,
                highlighted = item.urlOrDeeplink.isNullOrBlank().not()
            ) {
                // The whole item is passed back, so the caller can read urlOrDeeplink itself,
                // including for cards that are not highlighted.
                onItemClick(item)
            }
        }
    }
}

/**
 * Charity items get the green heart. Promotions get the chips or combo icon according to
 * promotionType, and any other or null promotionType gets the card icon. Every other type,
 * including null, also gets the card icon.
 */
@DrawableRes
private fun getIcon(item: AdditionalInfoDataItem) = if (item.type == SellConditionType.CHARITY) {
    R.drawable.ic_heart_green
} else if (item.type == SellConditionType.PROMOTION) {
    when (item.promotionType) {
        Offer.Type.CHIPS -> R.drawable.ic_chips
        Offer.Type.COMBO -> R.drawable.ic_combo_offer
        else -> R.drawable.ic_globus_card
    }
} else {
    R.drawable.ic_globus_card
}
