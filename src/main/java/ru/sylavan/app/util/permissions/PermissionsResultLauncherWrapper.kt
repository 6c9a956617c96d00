/*
 * Bundles an activity-result launcher with a fixed permission array, so callers request those
 * permissions through one argument-free call.
 */
package ru.sylavan.app.util.permissions

import androidx.activity.result.ActivityResultLauncher

class PermissionsResultLauncherWrapper(private val launcher: ActivityResultLauncher<Array<String>>,
                                       private val permissions: Array<String>) {

    fun launch() {
        launcher.launch(
            permissions
        )
    }
}
