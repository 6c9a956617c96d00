/*
 * Empty view model that declares no members beyond BaseViewModel.
 */
package ru.sylavan.app.presentation.scanner.resultdialog

import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class BarcodeScanResultViewModel : BaseViewModel()
