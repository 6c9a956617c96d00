/*
 * A String callback that ignores its argument, for sex changes needing no handling.
 */
package ru.sylavan.app.presentation.profile.edit.ds

internal val sexChangeIgnorer: (String)->Unit = { }
