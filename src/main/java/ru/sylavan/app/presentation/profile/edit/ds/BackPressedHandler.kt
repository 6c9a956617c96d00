/*
 * Builds a back-press callback that ignores its OnBackPressedCallback argument and runs
 * localOnBackPressed.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import androidx.activity.OnBackPressedCallback

internal fun backPressedHandler(localOnBackPressed: () -> Unit): (OnBackPressedCallback) -> Unit = {
            localOnBackPressed()
        }
