/*
 * Forwards substitution requests to the Api repository and adapts them for the domain layer. Hints
 * are requested with the single code replacements_info. The replacement response is mapped to its
 * domain model. A chosen type is converted to a request before it is sent.
 */
package ru.sylavan.app.domain.substitution

import ru.sylavan.app.data.model.request.Code
import ru.sylavan.app.data.model.request.Hint
import ru.sylavan.app.data.model.request.HintInfoRequest
import ru.sylavan.app.data.model.response.order.toDomainModel
import ru.sylavan.app.domain.model.SubstitutionType
import ru.sylavan.app.domain.model.order.Replacement
import ru.sylavan.app.domain.model.toRequest
import ru.sylavan.app.domain.repository.Api

class SubstitutionInteractor(
    private val repository: Api,
) {

    /**
     * Null when the repository returns no response.
     */
    suspend fun fetchHints(): List<Hint>? =
        repository.fetchHints(HintInfoRequest(Code(listOf("replacements_info"))))?.hints

    suspend fun fetchReplacements(): Replacement? = repository.fetchReplacements()?.toDomainModel()

    suspend fun getSubstitutionTypes(): List<SubstitutionType> = repository.getSubstitutionTypes()

    suspend fun updateSubstitution(type: SubstitutionType) {
        repository.updateSubstitution(type.toRequest())
    }
}
