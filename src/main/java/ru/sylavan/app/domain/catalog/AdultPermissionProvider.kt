/*
 * Holds one app-wide Boolean, false at start, in Compose snapshot state, so composables that read
 * permission recompose when it changes.
 */
package ru.sylavan.app.domain.catalog

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object AdultPermissionProvider {
  private val permissionState = mutableStateOf(false, structuralEqualityPolicy())

  var permission: Boolean
    get() = permissionState.value as Boolean
    set(value) {
      permissionState.value = value
    }
}
