/*
 * A shared Boolean callback that discards its argument, for slots needing no reaction.
 */
package ru.sylavan.app.presentation.profile.edit.ds

internal val booleanIgnorer: (Boolean)->Unit = { }
