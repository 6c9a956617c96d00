/*
 * Turns a file's info into text of the form "uri - name".
 */
package ru.sylavan.app.presentation.chat.ds

import ru.sylavan.app.domain.model.UserFileInfo

internal object FileInfoToStringMapper : (UserFileInfo) -> String {
    override fun invoke(fileInfo: UserFileInfo): String = "${fileInfo.uri} - ${fileInfo.name}"
}
