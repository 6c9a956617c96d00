/*
 * Draws the chevron-right drawable as a Compose image with no content description, so
 * accessibility services treat it as decorative.
 */
package ru.sylavan.app.presentation.faq.ds

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

@Composable
fun ChevronIcon() {
    Image(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null
    )
}
