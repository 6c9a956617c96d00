/*
 * Captures the tenant screen's data, side effects and callbacks at construction, and when invoked
 * inside composition passes them to TenantScreen. All fields are immutable vals, so showing new
 * state needs a new instance. The side-effect flow and navigation callbacks are passed through as
 * given, leaving collecting and dispatching to TenantScreen.
 */
package tenant.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.domain.model.stores.TenantPhoneDomain
import ru.sylavan.app.presentation.stores.tenant.ds.TenantScreen

class TenantScreenRoot(
    private val tenant: TenantDomain,
    private val tenantPhone: TenantPhoneDomain,
    private val fieldErrors: Pair<String, String>,
    private val firstName: String,
    private val lastName: String,
    private val isEnabled: Boolean,
    private val sideEffects: AppError,
    private val sideEffectFlow: Flow<CommonSideEffect>,
    private val onNavigation: (CommonNavigation) -> Unit,
    private val onBack: () -> Unit,
    private val onPhoneChange: (TenantPhoneDomain) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val scale: Dp,
    private val flagsOne: Int,
    private val flagsTwo: Int,
) {

    /**
     * Must be called from a composable context. It only forwards the stored values and adds no
     * state or remember calls of its own.
     */
    @Composable
    operator fun invoke() {
        TenantScreen(
            tenant = tenant,
            tenantPhone = tenantPhone,
            fieldErrors = fieldErrors,
            firstName = firstName,
            lastName = lastName,
            isEnabled = isEnabled,
            sideEffects = sideEffects,
            sideEffectFlow = sideEffectFlow,
            onNavigation = onNavigation,
            onBack = onBack,
            onPhoneChange = onPhoneChange,
            onTextChange = onTextChange,
            scale = scale,
        )
    }
}
