/*
 * Holds three ready-made composable lambdas that draw the settings, add and close icons; each is
 * created once in the object and the same instance is reused wherever it is passed as button
 * content.
 */
package su.selromex.lovecounter.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.add_event
import su.selromex.lovecounter.resources.settings_title

// Icon contents shared by the home screen's buttons
internal object HomeScreenComposableSingletons {
    
    /**
     * The content description is resolved from the settings title string resource during
     * composition, not when the lambda is created.
     */
    val settingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = stringResource(Res.string.settings_title)
        )
    }
    
    val addEventIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(Res.string.add_event)
        )
    }
    
    /**
     * With a null content description the icon is treated as decorative, and it is tinted with the
     * theme's onSurfaceVariant color instead of the default content color.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
