/*
 * Holds tenant form data and callbacks, and when invoked during composition forwards them to
 * TenantContent. Two int states are adapted on the way: dayState is read here and passed as a
 * plain value, so a change to it recomposes this invoke. birthdateState is exposed as a remembered
 * reader lambda and a remembered setter.
 */
package tenant.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import m1.j_2
import n1.g0_2
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.domain.model.stores.TenantPhoneDomain
import ru.sylavan.app.presentation.stores.tenant.ds.TenantContent

class TenantContentHost(
    private val tenant: TenantDomain,
    private val tenantPhone: TenantPhoneDomain,
    private val fieldErrors: Pair<String, String>,
    private val firstName: String,
    private val lastName: String,
    private val contactInfo: g0_2,
    private val onPhoneChange: (TenantPhoneDomain) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val birthdateState: MutableIntState,
    private val flagsOne: Int,
    private val flagsTwo: Int,
    private val dayState: MutableIntState,
) {

    @Composable
    operator fun invoke(_pad: j_2) {
        val day = dayState.intValue
        // Keyed on birthdateState, so the lambda keeps its identity across recompositions. The
        // state is read only when the lambda runs, so this scope does not subscribe to birthdate
        // changes.
        val readBirthdate = remember(birthdateState) { { birthdateState.intValue } }
        // Writes go to birthdateState, the same state readBirthdate returns.
        val onDayChangeCapture = remember(birthdateState) { { value: Int -> birthdateState.intValue = value } }
        TenantContent(
            tenant = tenant,
            tenantPhone = tenantPhone,
            fieldErrors = fieldErrors,
            firstName = firstName,
            lastName = lastName,
            contactInfo = contactInfo,
            onPhoneChange = onPhoneChange,
            onTextChange = onTextChange,
            birthdate = readBirthdate,
            dayValue = day,
            onDayChange = onDayChangeCapture,
        )
    }
}
