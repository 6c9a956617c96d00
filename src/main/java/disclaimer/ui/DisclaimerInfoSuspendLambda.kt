/*
 * Fetches disclaimer info for the view model's type from its repository and stores it in the info
 * live data.
 */
package disclaimer.ui

import ru.sylavan.app.presentation.disclaimer.ds.DisclaimerViewModelDS

suspend fun DisclaimerViewModelDS.loadDisclaimerInfo()  {
    // A null type falls back to an empty string.
    this.mutableInfoLiveData.setValue(this.repository.getDisclaimerInfo(this.type ?: ""))
}
