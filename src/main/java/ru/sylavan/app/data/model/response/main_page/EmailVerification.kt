/*
 * Describes an email verification block for one address, with an optional timer moment.
 */
package ru.sylavan.app.data.model.response.main_page

import java.time.LocalDateTime

data class EmailVerification(
    override val blockIndex: Int,
    override val contentType: String,
    val email: String,
    val emailDateTimer: LocalDateTime?,
    val isLoading: Boolean = false
) : MainPageResponse(blockIndex, contentType)
