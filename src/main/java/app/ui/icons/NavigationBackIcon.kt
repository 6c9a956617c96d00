package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The toolbar's back arrow, mirrored for right-to-left layouts. */
val NavigationBackIcon: ImageVector
    get() = Icons.AutoMirrored.Filled.ArrowBack
