/*
 * Builds a light-themed demo screen that shows the catalog item lists from CatalogTabs and lets a
 * button flip whether CatalogTabs.showItemsList is told to show the bottom navigation bar. The
 * flag lives in remembered state, so each click recomposes the column and passes the new value
 * down. The back icon does nothing but call onBackClick.
 */
package ru.sylavan.app.designsystem

import CatalogTabs
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.LoadingSpinner

@Composable
fun DSBottomNavigationScreen(onBackClick: () -> Unit) {
    var showBottomNavigationBar by remember { mutableStateOf(true) }
    // Both remember lambdas run only on first composition and neither state is ever assigned, so
    // the lists are read from CatalogTabs once and a later reassignment of those properties is not
    // picked up on recomposition.
    val offlineList by remember { mutableStateOf(CatalogTabs.offlineItems) }
    val onlineList by remember { mutableStateOf(CatalogTabs.onlineItems) }

    AppTheme(darkTheme = false) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            LoadingSpinner()
            Spacer(modifier = Modifier.height(AppPaddings.screenPadding))
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.height(AppPaddings.sectionSpacing))
            // This button is the only writer of showBottomNavigationBar, so it is the only control
            // on the screen that changes what is passed to showItemsList.
            SimpleButton(
                modifier = Modifier.padding(AppPaddings.screenPadding),
                text = "Переключение контекста",
                type = ButtonType.Primary,
                onClick = { showBottomNavigationBar = !showBottomNavigationBar }
            )
            Spacer(modifier = Modifier.height(AppPaddings.sectionSpacing))

            val offlineItems = offlineList
            val onlineItems = onlineList
            // The first argument is the toggled flag: it starts at true, the first click passes
            // false and the second passes true again. The trailing lambda is empty, so that
            // callback has no effect on this screen.
            CatalogTabs.showItemsList(
                showBottomNavigationBar,
                offlineItems,
                onlineItems
            ) {}
        }
    }
}
