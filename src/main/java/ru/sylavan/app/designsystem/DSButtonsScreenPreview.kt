/*
 * Renders a single auto-mirrored back-arrow icon with a null content description, so accessibility
 * services treat it as decorative. The object is called through its composable invoke operator.
 */
package ru.sylavan.app.designsystem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object DSButtonsScreenPreview {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
