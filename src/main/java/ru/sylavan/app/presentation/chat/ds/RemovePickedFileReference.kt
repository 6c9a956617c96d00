/*
 * Turns the view model's removePickedFile into a function value that takes the file to remove.
 */
package ru.sylavan.app.presentation.chat.ds

import ru.sylavan.app.domain.model.UserFileInfo

internal class RemovePickedFileReference(
    private val receiver: ChatViewModelDS
) : (UserFileInfo) -> Unit {
    override fun invoke(fileInfo: UserFileInfo) {
        receiver.removePickedFile(fileInfo)
    }
}
