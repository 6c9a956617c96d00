/*
 * Demonstrates a snackbar. A Scaffold's SnackbarHost is bound to a remembered SnackbarHostState,
 * and a button launches a coroutine that calls showSnackbar on that same state.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import theme.AppTheme

@Composable
fun DSSnackbarScreen(onBackClick: () -> Unit) {
    AppTheme(false) {
        // Remembered so that SnackbarHost and the button share one host state across
        // recompositions; a new instance on each pass would disconnect them.
        val snackbarHostState = remember { SnackbarHostState() }
        // showSnackbar suspends until the snackbar is dismissed, so it must run in a coroutine.
        // This scope is tied to the composition and is cancelled when the screen leaves it.
        val coroutineScope = rememberCoroutineScope()
        Scaffold(
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    IconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    // Each click launches its own coroutine. SnackbarHostState shows one snackbar
                    // at a time, so rapid clicks queue further snackbars instead of replacing the
                    // visible one.
                    Button(onClick = { coroutineScope.launch { snackbarHostState.showSnackbar("Snackbar") } }) {
                        Text(text = "Show snackbar")
                    }
                }
            }
        )
    }
}
