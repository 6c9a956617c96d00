/*
 * Presents a product's availability list in a bottom sheet. The companion show method packs the
 * product id and name into the fragment's arguments, and the argument delegates read them back.
 * The id is passed to the Koin-created view model, which loads the list. FragmentContent observes
 * that list and hands it, with the name as subtitle, to AvailabilityScreen. Arguments must be set
 * before the view model is first touched, because productId is read only when the parametersOf
 * lambda runs.
 */
package ru.sylavan.app.presentation.product.availability.ds

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.text.AnnotatedString
import app.cake.ui.BottomSheetWithContent
import app.availability.ui.AvailabilityScreenContent
import app.deeplink.AppError
import app.theme.AppPaddings
import theme.LocalAppShapes
import theme.AppTheme
import app.theme.AppThemeLocal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.NewAvailability
import ru.sylavan.app.presentation.delegates.argument

class AvailabilityBottomSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Returns empty creation extras in place of the fragment's defaults, which would carry its
     * arguments bundle, so the view model receives the product id only through the parametersOf
     * lambda below.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private val productId: String by argument(KEY_PRODUCT_ID)

    private val productName: String by argument(KEY_PRODUCT_NAME)

    /**
     * Created lazily on first access; the lambda reads productId at that moment, which requires
     * the arguments already set by show.
     */
    private val viewModelInstance: AvailabilityViewModelDS by viewModel { parametersOf(productId) }

    @Composable
    private fun AvailabilityScreen(
        modifier: Modifier = Modifier,
        title: String,
        availabilities: ImmutableList<NewAvailability>
    ) {
        // The fixed availability title string goes in the title slot and the passed title, the
        // product name at runtime, in the subtitle; the caller's modifier is applied only to the
        // inner content, not to the sheet itself.
        BottomSheetWithContent(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .clip(LocalAppShapes.current.sheet)
                .background(AppThemeLocal.AppColorsKey.current.background),
            contentModifier = Modifier.padding(horizontal = AppPaddings.horizontal),
            iconRes = R.drawable.ic_check,
            iconColorFilter = ColorFilter.tint(AppThemeLocal.AppColorsKey.current.iconTint),
            title = AnnotatedString(stringResource(R.string.fr_product_availability_title)),
            subtitle = AnnotatedString(title),
            content = {
                AvailabilityScreenContent(
                    modifier = modifier,
                    availabilities = availabilities
                )
            }
        )
    }


    @Preview(showBackground = true)
    @Composable
    private fun AvailabilityScreenPreview() {
        AppTheme(darkTheme = false) {
            AvailabilityScreen(title = "", availabilities = persistentListOf())
        }
    }

    @Suppress("CompositionLocalAllowlist")
    @Composable
    override fun FragmentContent(
        isFullscreen: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Starts from an empty persistent list, so the sheet composes with no rows until the view
        // model posts its first loaded list.
        val availabilities: ImmutableList<NewAvailability> by viewModel.availabilities.observeAsState(
            persistentListOf()
        )
        AppTheme(darkTheme = false) {
            AvailabilityScreen(
                title = productName,
                availabilities = availabilities
            )
        }
    }

    override val screenId: EcomScreen get() = EcomScreen.PRODUCT_CARD_AVAILABILITY

    override val viewModel: AvailabilityViewModelDS get() = viewModelInstance


    companion object {

        /**
         * Builds the sheet, stores both strings under the companion keys that the argument
         * delegates read, hands over the close callback, and shows it tagged with the class name
         * so the FragmentManager can find it by that tag.
         */
        fun show(fm: FragmentManager, productId: String, productName: String, onBSClosed: () -> Unit) {
            val bundle = Bundle().apply {
                putString(KEY_PRODUCT_ID, productId)
                putString(KEY_PRODUCT_NAME, productName)
            }
            val dialog = AvailabilityBottomSheetDS()
            dialog.arguments = bundle
            dialog.onBSClosed = onBSClosed
            dialog.show(fm, AvailabilityBottomSheetDS::class.java.name)
        }

        private const val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"
        private const val KEY_PRODUCT_NAME = "KEY_PRODUCT_NAME"

        const val KEY_13 = 400712338
    }
}
