/*
 * Open IOException base for attachment failures, with a fixed message and an optional cause
 * supplied by overriding the cause property.
 */
package ru.sylavan.app.presentation.chat.model.exception

import java.io.IOException

open class AttachmentException(
    override val cause: Throwable? = null,
) : IOException("Cannot attach file")
