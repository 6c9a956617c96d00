/*
 * Composable that draws the drawable resource with the given id as an icon tinted with the theme's
 * regular orange color.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.AppThemeLocal.AppColorsKey

internal class SearchIconContent(
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        Icon(painter = painterResource(index), contentDescription = null, tint = AppColorsKey.current.regularOrange)
    }
}
