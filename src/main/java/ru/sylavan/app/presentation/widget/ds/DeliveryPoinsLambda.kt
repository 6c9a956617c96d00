/*
 * Composable that stacks two CartAndDeliveryProgressBar instances in a Column with fixed sample
 * values: both horizontal, with half-width proportions and deliveryOverSumm "6000".
 */
package ru.sylavan.app.presentation.widget.ds

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Lambda() {
    Column(
        modifier = Modifier,
    ) {

        CartAndDeliveryProgressBar(
            isCart = true,
            progressRemains = 1f,
            currentTotalSumm = "2000",
            deliveryOverSumm = "6000",
            isHorizontalStyle = true,
            proportionWidthMainProgres = 0.5f,
            proportionWidthMainBackground = 0.5f,
        )

        // Differs from the bar above only in isCart (false) and currentTotalSumm ("1000"); every
        // other argument matches.
        CartAndDeliveryProgressBar(
            isCart = false,
            progressRemains = 1f,
            currentTotalSumm = "1000",
            deliveryOverSumm = "6000",
            isHorizontalStyle = true,
            proportionWidthMainProgres = 0.5f,
            proportionWidthMainBackground = 0.5f,
        )

    }

}
