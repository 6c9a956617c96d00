/*
 * Bridges a String callback to the view model's agreement-URL fetch and ignores the string.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

internal class FetchAgreementLambda(
    private val sheet: JalsaNexBottomSheetDS
) : (String) -> Unit {
    override fun invoke(p1: String) {
        sheet.viewModel.fetchAgreementURL()
    }
}
