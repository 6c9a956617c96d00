/*
 * Opens the system details settings screen for this app, addressing it with a package URI built
 * from the hosting activity's package name.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class OpenAppSettingsAction(private val fragment: ScannerFragmentDS) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        fragment.startActivity(intent)
    }
}
