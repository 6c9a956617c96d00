/*
 * Builds the store toolbar for a tenant screen. Back presses are routed to onNavigation, and the
 * content is a single-line, ellipsized title. The title's offset is produced by MultiActionLambda
 * from stateOne, and its layout result is handled by TextLayoutLambda with stateTwo and flags.
 * isVisible is read inside invoke, so a visibility change recomposes the toolbar.
 */
package tenant.lambdas

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import theme.AppTheme
import app.ui.compose.withTestTag
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.stores.store.ds.StoreToolbar

class ToolbarContent(
    private val onNavigation: (CommonNavigation) -> Unit,
    private val stateOne: MutableIntState,
    private val toolbarTitle: String,
    private val stateTwo: MutableIntState,
    private val flags: Int,
    private val isVisible: State<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Keyed on onNavigation, so a new back action is built only when the callback instance
        // changes.
        val onBack = remember(onNavigation) { BackNavigationAction(onNavigation) }
        StoreToolbar(
            onBack = onBack,
            content = {
                val offset = remember(stateOne) { MultiActionLambda(stateOne, 0) }
                Text(
                    text = toolbarTitle,
                    modifier = Modifier
                        .offset(offset)
                        .withTestTag(TENANT_TOOLBAR_TITLE_TAG),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title,
                    onTextLayout = remember(stateTwo, flags) { TextLayoutLambda(stateTwo, flags) },
                )
            },
            isVisible = isVisible.value,
        )
    }
}

/**
 * Test tag attached to the title through withTestTag, so UI tests can locate it.
 */
private const val TENANT_TOOLBAR_TITLE_TAG = "proto_toolbar_title"
