/*
 * Draws the delivery icon on its own, with no content description.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

/**
 * FillHeight scales uniformly to the available height and keeps the aspect ratio.
 */
internal val ProgressStoryImage3Lambda0: @Composable () -> Unit = {
    Image(painterResource(R.drawable.ic_onboarding_delivery), null, contentScale = ContentScale.FillHeight)
}
