/*
 * Binds one picked file to a selection handler, giving a no-argument callback that passes that
 * file on.
 */
package ru.sylavan.app.presentation.chat.ds

import ru.sylavan.app.domain.model.UserFileInfo

internal class PickedFileCallback(
    private val onFileSelected: (UserFileInfo) -> Unit,
    private val fileInfo: UserFileInfo
) : Function0<Unit> {
    override fun invoke() {
        onFileSelected(fileInfo)
    }
}
