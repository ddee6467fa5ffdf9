/*
 * Draws one event's countdown: a title row with the already-worded remaining text, above a
 * full-width progress bar.
 */
package su.selromex.lovecounter.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The event's name and remaining text over a bar filled by progress (0..1). daysRemaining is
 * already worded in remainingText.
 */
@Composable
fun EventProgressIndicator(
    progress: Float,
    eventName: String,
    daysRemaining: Long,
    remainingText: String,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Weighted, the name is measured after the remaining text, so it wraps within the
            // space left over while the remaining text keeps its natural width.
            Text(
                text = eventName,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = remainingText,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Progress is passed through a lambda, so the bar reads it when it draws. The value is not
        // clamped here.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
