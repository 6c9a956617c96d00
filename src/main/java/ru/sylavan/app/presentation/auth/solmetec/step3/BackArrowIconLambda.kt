/*
 * Composable lambda that draws the orange back-arrow drawable; its null content description keeps
 * accessibility services from announcing it.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

val BackArrowIconLambda: @Composable () -> Unit = { Image(painter = painterResource(R.drawable.ic_arrow_back_orange), contentDescription = null) }
