package wr

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings

// The receiver is not used: the padding is built on a fresh Modifier.
@Composable
fun Modifier.HorizontalPaddingModifier(): Modifier = Modifier.padding(horizontal = AppPaddings.screenPadding)
