/*
 * Says whether to show a back message and which string resource to use.
 */
package ru.sylavan.app.presentation.model

data class BackMessage(
    val needToShow: Boolean = false,
    val messageResId: Int? = null
)
