/*
 * Fetches the substitution types for the screen and saves a single changed type, each in its own
 * job.
 */
package ru.sylavan.app.presentation.profile.substitution

import ru.sylavan.app.domain.model.SubstitutionType
import ru.sylavan.app.domain.substitution.SubstitutionInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class SubstitutionApprovalViewModel(private val substitutionInteractor: SubstitutionInteractor) :
    BaseViewModel() {

    val typesFetched = SingleLiveEvent<List<SubstitutionType>>()

    fun fetchSubstitutionTypes() {
        launchLoadingErrorJob {
            val substitutions = substitutionInteractor.getSubstitutionTypes()
            typesFetched.postValue(substitutions)
        }
    }

    /**
     * Nothing guards this call, so each check starts its own update, and quick toggles can run at
     * the same time.
     */
    fun onChecked(model: SubstitutionType) {
        launchLoadingErrorJob {
            substitutionInteractor.updateSubstitution(model)
        }
    }
}
