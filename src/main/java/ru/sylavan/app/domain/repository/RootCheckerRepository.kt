/*
 * Declares a device root check that needs a Context, and a root-alert flag.
 */
package ru.sylavan.app.domain.repository

import android.content.Context

interface RootCheckerRepository {
    fun checkIfDeviceRooted(context: Context)
    fun getRootAlertNecessity(): Boolean
}
