/*
 * Draws the product info toolbar with a localized title and a back arrow. Navigation clicks go to
 * the fragment's onBackClick through a function reference, and menu clicks do nothing.
 */
package productinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.presentation.product.info.ds.ProductInfoFragmentDS
import search.ui.ProtoToolbarWithIcons
import ru.sylavan.app.R

@Composable
fun TopBarContent(fragment: ProductInfoFragmentDS){
    val title = stringResource(R.string.info_about_product)
    with(fragment){
        ProtoToolbarWithIcons(
            title = title,
            navigationIcon = painterResource(R.drawable.ic_arrow_back_orange),
            onNavigationClick = ::onBackClick,
            onMenuClick = EmptyUnitAction
        )
    }
}
