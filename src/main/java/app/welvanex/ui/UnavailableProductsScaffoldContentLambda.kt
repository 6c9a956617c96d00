/*
 * Builds the scaffold body: a Column padded by the scaffold's PaddingValues, holding the product
 * LazyColumn and a BottomBar with delivery and cancel labels. The LazyColumn scrolls with the
 * shared LazyListState and takes the remaining height, so the bar stays at the bottom. invoke
 * first settles whether paddingValues changed, then either skips or redraws everything.
 */
package app.welvanex.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.buttons.BottomBar
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.LocalProduct

/**
 * Screen content slot: the product list above the delivery / cancel bottom bar.
 */
class UnavailableProductsScaffoldContentLambda(
    private val fetchUserMasterProfile: LazyListState,
    private val setDraggable: () -> Unit,
    private val accountingService: () -> Unit,
    private val shouldPollPointsBalance: Int,
    private val dataListRecycler: List<LocalProduct>,
    private val pointsBalanceLabel: String?,
) : Lambda<Unit>(4), Function4<ColumnScope, PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        return Unit.also {
            var dirty = changed
            // When bits 0x70 are clear, the caller left the state of paddingValues unknown, so the
            // composer compares it: 32 means changed, 16 means the same.
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.changed(paddingValues)) 32 else 16
            }
            // Skips only when the masked dirty value equals 144, for example dirty = 0x90. With
            // changed = 0, dirty masks to 16 or 0, so the body always draws.
            if ((dirty and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Column(modifier = Modifier.padding(paddingValues)) {
                    LazyColumn(
                        modifier = Modifier.weight(1.0f), // Занимаем доступное пространство
                        state = fetchUserMasterProfile,
                        content = UnavailableProductsLazyContentLambda(
                            dataListRecycler,
                            pointsBalanceLabel,
                            shouldPollPointsBalance
                        )
                    )
                    // Labels are read with stringResource during composition, so they follow the
                    // current resources.
                    val positiveButtonText = stringResource(R.string.choose_delivery)
                    val negativeButtonText = stringResource(R.string.btn_cancel)
                    // setDraggable follows the delivery label and accountingService follows the
                    // cancel label. The flag word shifts bits 16-18 of shouldPollPointsBalance
                    // down into 0x1C00 and keeps bits 19-21 in place as 0x380000.
                    BottomBar(
                        null,
                        false,
                        positiveButtonText,
                        setDraggable,
                        false,
                        negativeButtonText,
                        accountingService,
                        false,
                        null,
                        false,
                        "AdultRestriction",
                        null,
                        composer,
                        ((shouldPollPointsBalance shr 6) and 0x1c00) or (0x380000 and shouldPollPointsBalance),
                        6,
                        2963
                    )
                }
            }
        }
    }
}
