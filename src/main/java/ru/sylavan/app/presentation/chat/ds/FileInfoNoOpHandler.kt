package ru.sylavan.app.presentation.chat.ds

import ru.sylavan.app.domain.model.UserFileInfo

/**
 * No-op handler for a file info item
 */
val FileInfoNoOpHandler: (UserFileInfo) -> Unit = {}
