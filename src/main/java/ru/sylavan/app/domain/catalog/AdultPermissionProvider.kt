package ru.sylavan.app.domain.catalog

import h2.k4_2
import h2.u3_2

/**
 * Holds the flag in an observable state object initialised to false; the getter casts its value
 * back to Boolean.
 */
object AdultPermissionProvider {
  private val permissionState = u3_2.e(false, k4_2.a)

  var permission: Boolean
    get() = permissionState.value as Boolean
    set(value) {
      permissionState.value = value
    }
}
