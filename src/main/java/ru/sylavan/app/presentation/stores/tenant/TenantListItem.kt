/*
 * Shows one tenant as a row: a fixed-size bordered logo box on the left, then a column with the
 * name, the business type and an optional schedule. The row handles taps only when a non-null
 * onClick is given. The row and each of its texts get a test tag built from the tenant id, so UI
 * tests can find the parts of a given tenant's row.
 */
package ru.sylavan.app.presentation.stores.tenant

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.stores.TenantDomain
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.VerticalSpacer
import app.ui.compose.conditionalNonNull
import app.ui.compose.withTestTag

@Composable
fun TenantListItem(tenant: TenantDomain, onClick: (() -> Unit)?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .conditionalNonNull { onClick?.let { clickable(onClick = it) } }
            .withTestTag("tenants_list_item_${tenant.id}")
            .padding(vertical = AppPaddings.medium)
    ) {
        // The first padding comes before size, so the start gap sits outside the 112 dp box. The
        // padding after border insets the logo inside the outline.
        Box(
            modifier = Modifier
                .padding(start = AppPaddings.medium)
                .size(112.dp)
                .border(AppDimens.borderWidth, AppTheme.colors.outline, AppTheme.shapes.medium)
                .padding(AppDimens.logoPadding)
        ) {
            GlobusAsyncImage(
                Modifier.fillMaxSize(),
                tenant.logoUrl.orEmpty(),
                placeholderRes = R.drawable.ic_tenant_placeholder,
                errorRes = R.drawable.ic_tenant_placeholder,
                contentScale = ContentScale.Fit
            )
        }
        Spacer(Modifier.width(AppPaddings.medium))
        // weight(1f) gives the text column all the width left after the logo box and the spacer.
        Column(
            Modifier
                .weight(1f)
                .padding(end = AppPaddings.medium)
        ) {
            Text(
                tenant.name,
                Modifier.withTestTag("tenants_list_item_name_${tenant.id}"),
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.titleMedium
            )
            VerticalSpacer(height = AppPaddings.small)
            Text(
                tenant.businessType,
                Modifier.withTestTag("tenants_list_item_category_${tenant.id}"),
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.bodySmall
            )
            // The schedule and the spacer above it are added only for a non-null, non-blank
            // schedule. A value of "  " skips both, so no extra gap appears.
            tenant.schedule.takeIf { !it.isNullOrBlank() }?.let {
                VerticalSpacer(height = AppPaddings.small)
                Text(
                    it,
                    Modifier.withTestTag("tenants_list_item_schedule_${tenant.id}"),
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.bodySmall
                )
            }
            // This larger gap is always added after the last text, whether or not a schedule is
            // shown.
            VerticalSpacer(height = AppPaddings.large)
        }
    }
}
