/*
 * Draws the bonus-card icon on its own, with no content description.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

/**
 * FillHeight scales the icon uniformly to the given height, so its width follows from the aspect
 * ratio.
 */
internal val ProgressStoryImage7Lambda0: @Composable () -> Unit = {
    Image(painterResource(R.drawable.ic_onboarding_bonus_card), null, contentScale = ContentScale.FillHeight)
}
