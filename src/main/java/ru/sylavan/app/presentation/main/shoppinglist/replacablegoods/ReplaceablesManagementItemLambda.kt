/*
 * Supplies a header lambda for a lazy list whose LazyItemScope receiver matches the content
 * parameter of lazy list item builders. Colours and typography are read from composition locals at
 * composition time, so the header follows whichever theme provider wraps the list. The Row and the
 * trailing spacer are emitted as siblings, so their stacking depends on the enclosing item layout.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer

// List item with the replacement subtitle and a cancel icon, followed by a spacer
internal val replaceablesManagementHeader: @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = AppPaddings.horizontal),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight makes the text take only the width left after the fixed spacer and icon are
        // measured, so a long subtitle wraps instead of pushing the icon out.
        Text(
            text = stringResource(R.string.replacement_managing_subtitle),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        HorizontalSpacer(width = AppDimens.textIconGap)
        // A null contentDescription keeps screen readers from announcing this icon, and no click
        // handling is attached here.
        Icon(
            painter = painterResource(R.drawable.ic_replacement_cancel),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.iconSize),
            tint = LocalAppColors.current.regularGrey,
        )
    }
    VerticalSpacer(height = AppDimens.bottomGap)
}
