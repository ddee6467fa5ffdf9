/*
 * Holds reusable composable lambdas for the widget settings screen. They cover a top app bar and
 * its title, the save button's label, a progress indicator and a check icon for animated
 * visibility, and a text renderer for animated content. Each is a single stored value, so callers
 * pass the same lambda instance instead of building a new one. The bar reuses the title lambda.
 * The indicator and the icon share a 48 dp size and the theme's primary color.
 */
package su.selromex.lovecounter.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.selromex.lovecounter.R

/**
 * The scope receivers restrict where each lambda fits. saveButtonContent needs a Row-scoped slot
 * such as a button's content. The two indicator lambdas need an AnimatedVisibility content slot.
 * animatedText needs an AnimatedContent slot that hands it the current string.
 */
internal object ComposableSingletonsWidgetConfigActivityKt {

    /** Title text of the settings top bar. */
    val topBarTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.widget_settings_title))
    }

    /** Top bar of the widget settings screen. */
    @OptIn(ExperimentalMaterial3Api::class)
    val topBar: @Composable () -> Unit = {
        TopAppBar(title = topBarTitle)
    }

    /** Content of the save button. */
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save))
    }

    /** Progress indicator shown while saving. */
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 4.dp
        )
    }

    /** Check mark shown once saving is done. */
    val successIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /** Animated text content. */
    val animatedText: @Composable AnimatedContentScope.(String) -> Unit = { currentText ->
        Text(
            text = currentText,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
