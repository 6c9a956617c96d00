/*
 * Turns snackbar side effects from a flow into Material Snackbar views shown one after another.
 * SnackHandler keeps one SnackState and resolves each SnackBar effect's text, gravity and link. It
 * then calls showSnackbar, which suspends until that snack finishes. showSnack reads the current
 * queue entry on recomposition and builds and shows the view once per entry. When the view is
 * dismissed or its link tapped, showSnack resumes the entry's continuation, which releases the
 * next waiting snack.
 */
package ru.sylavan.app.designsystem.base.snack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import theme.AppTheme
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.helpers.getSnackbarText
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.mvi.SingleEventEffect
import ru.sylavan.app.presentation.snackbar.LinkNavigationParams
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder
import snackbar.iconAndTint

@Composable
fun SnackHandler(
    sideEffect: Flow<CommonSideEffect>,
    snackGravityBlock: (CommonSideEffect.SnackBar) -> Int,
    onNavigate: (String) -> Unit
) {
    // remember keeps the same queue and the snack on screen across recompositions.
    val state = remember {
        SnackState()
    }
    val coroutineScope = rememberCoroutineScope()

    showSnack(
        data = state.currentSnackbarData,
        state = state,
        onNavigate = onNavigate
    )

    SingleEventEffect(sideEffect, LocalContext.current) { snack, snackContext ->
        if (snack is CommonSideEffect.SnackBar) {
            // An effect whose text cannot be resolved is dropped without showing anything.
            val text = getSnackbarText(snackContext, snack) ?: return@SingleEventEffect
            // Each snack gets its own coroutine, so several can wait on SnackState's mutex at once
            // and are shown in turn.
            coroutineScope.launch {
                val snackGravity = snackGravityBlock(snack)
                state.showSnackbar(
                    SnackData(
                        msg = text,
                        type = snack.type,
                        snackGravity = snackGravity,
                        linkOrUrl = snack.linkOrUrl ?: snack.globusError?.linkOrUrl
                    )
                )
            }
        }
    }
}

@Suppress("LocalVariableName")
@Composable
fun showSnack(
    data: SnackDataWithContinuation?,
    state: SnackState,
    onNavigate: (String) -> Unit
) {
    // Nothing is drawn while no snack is queued.
    data ?: return
    val data_data = data.data
    val type = data_data.type
    val colorsPair = AppTheme.colors

    val bgColor = colorsPair.systemBlack.copy(alpha = 0.9f)
    val messageTextColor = colorsPair.regularWhite
    val (leftIcon, leftIconTint) = type.iconAndTint()
    val gravity = data_data.snackGravity
    LocalView.current.let { view ->
        LaunchedEffect(data) {
            val builder = SnackbarNotificationBuilder().apply {
                setMessage(data_data.msg)
                setBackground(R.drawable.btn_rect_secondary)
                setBackgroundColor(bgColor.toArgb())
                setMessageTextColorInt(messageTextColor.toArgb())
                setLeftIcon(leftIcon)
                setLeftIconTintColor(leftIconTint.toArgb())
                setGravity(gravity)
                data_data.linkOrUrl?.let { linkOrUrl ->
                    setLinkNavigationBlock {
                        onNavigate(linkOrUrl)
                        // Resumes the waiting showSnackbar with ActionPerformed after navigating.
                        state.currentSnackbarData?.performAction()
                    }
                }
            }
            builder.create(
                container = view,
                isBottomToolbarVisible = false,
                params = null as LinkNavigationParams?
            )
                .addCallback(object : Snackbar.Callback() {
                    // Every dismissal resumes the entry with Dismissed. If the link already
                    // resumed it, the isActive guard turns this into a no-op.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        data.dismiss()
                    }
                })
                .show()
        }
    }
}
