/*
 * Lays out the delivery, shopping-bag and shop icons left to right, each scaled to the row's
 * height, with an AppPaddings.padding gap between neighbours.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppPaddings
import app.ui.compose.HorizontalSpacer

/**
 * Row sets only the horizontal order, so each icon's width follows from its aspect ratio at full
 * height.
 */
internal val ProgressStoryImage2Lambda0: @Composable () -> Unit = {
    Row {
        // First icon; it has a null description, like the other two.
        Image(painterResource(R.drawable.ic_onboarding_delivery), null, contentScale = ContentScale.FillHeight)
        // Spacers sit only between images, so three icons get two gaps and no outer margin.
        HorizontalSpacer(width = AppPaddings.padding)
        Image(painterResource(R.drawable.ic_onboarding_shopping_bag), null, contentScale = ContentScale.FillHeight)
        HorizontalSpacer(width = AppPaddings.padding)
        // Last icon, with no spacer after it.
        Image(painterResource(R.drawable.ic_onboarding_shop), null, contentScale = ContentScale.FillHeight)
    }
}
