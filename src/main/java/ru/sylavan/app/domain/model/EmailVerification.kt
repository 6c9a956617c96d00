/*
 * Defines main-page content holding an email, an optional timer timestamp and a loading flag.
 */
package ru.sylavan.app.domain.model

import java.time.LocalDateTime

data class EmailVerification(
    override val contentType: String,
    val email: String,
    val emailDateTimer: LocalDateTime?,
    val isLoading: Boolean = false
) : MainPageResponse(contentType)
