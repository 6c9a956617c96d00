package wr

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings

// The padding is appended to the receiver chain.
@Composable
fun Modifier.HorizontalPaddingModifier(): Modifier = this.padding(horizontal = AppPaddings.screenPadding)
