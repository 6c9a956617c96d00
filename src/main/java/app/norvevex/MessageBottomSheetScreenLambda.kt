/*
 * Stores every parameter of one MessageBottomSheetScreen call, together with its changed and
 * default bit masks, and on invoke calls that composable on the same sheet again with the Composer
 * it is given. The flags parameter of invoke is not used. Only the composer differs between the
 * replayed call and the one that created this object.
 */
package app.norvevex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

// Restarts MessageBottomSheetScreen with the captured arguments on recomposition
class MessageBottomSheetScreenLambda(
    private val sheet: MessageBottomSheetDS,
    private val isVisible: Boolean,
    private val state: AppError,
    private val sideEffect: Flow<CommonSideEffect>,
    private val onNavigation: (CommonNavigation) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val iconRes: Int?,
    private val title: String?,
    private val message: String?,
    private val secondaryButtonText: String?,
    private val onSecondaryClick: (() -> Unit)?,
    private val buttonText: String?,
    private val onButtonClick: (() -> Unit)?,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting the lowest bit of changed is Compose's force flag, so the replayed call
        // recomposes instead of skipping. Both masks pass through updateChangedFlags before being
        // handed back.
        sheet.MessageBottomSheetScreen(
            isVisible,
            state,
            sideEffect,
            onNavigation,
            onDismissRequest,
            iconRes,
            title,
            message,
            secondaryButtonText,
            onSecondaryClick,
            buttonText,
            onButtonClick,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changedDefault),
        )
    }
}
