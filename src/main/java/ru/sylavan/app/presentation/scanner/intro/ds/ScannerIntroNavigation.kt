/*
 * Navigation targets from the scanner intro, currently only the scanner.
 */
package ru.sylavan.app.presentation.scanner.intro.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

sealed class ScannerIntroNavigation : CommonNavigation {
    object ToScanner: ScannerIntroNavigation()
}
