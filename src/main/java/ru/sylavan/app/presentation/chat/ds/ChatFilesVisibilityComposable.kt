/*
 * Puts the picked-files list inside an AnimatedVisibility block. Content() passes the stored
 * items, the visibility flag and the selection callback to ChatFiles, with a full-width
 * rectangular background in the theme's primaryLvl1 colour.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.UserFileInfo
import app.theme.AppThemeLocal

internal class ChatFilesVisibilityComposable(
    private val items: ImmutableList<UserFileInfo>,
    private val isVisible: Boolean,
    private val onFileSelected: (UserFileInfo) -> Unit
) {
    /**
     * Content is an extension on AnimatedVisibilityScope, so it can only be called from inside an
     * AnimatedVisibility content lambda.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        ChatFiles(
            Modifier
                .background(AppThemeLocal.AppColorsKey.current.primaryLvl1, RectangleShape)
                .fillMaxWidth(),
            items,
            isVisible,
            onFileSelected
        )
    }
}
