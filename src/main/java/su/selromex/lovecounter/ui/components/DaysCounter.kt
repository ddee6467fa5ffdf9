/*
 * Shows a day count with a caption, each sized down to fit its width instead of wrapping past its
 * line limit.
 */
package su.selromex.lovecounter.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.pluralStringResource
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.days_together_plural

/**
 * The count large, its label under it; without a label, the days-together word for the count.
 * Both shrink to the width they are given: the count stays on one line, the label breaks between words.
 */
@Composable
fun DaysCounter(
    days: Long,
    modifier: Modifier = Modifier,
    labelTogether: String? = null,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Step-based sizing starts at displayMedium's size and steps down until the number fits on
        // one line, so a count such as 12345 in a narrow column shrinks rather than wraps.
        Text(
            text = days.toString(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.displayMedium,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            autoSize = TextAutoSize.StepBased(maxFontSize = MaterialTheme.typography.displayMedium.fontSize),
        )
        // The count is narrowed to Int both to pick the plural form and to fill the format
        // argument, so 1 and 365 each get their own form.
        val label = labelTogether
            ?: pluralStringResource(Res.plurals.days_together_plural, days.toInt(), days.toInt())
        // Splitting on single spaces gives a two-word label at most two lines. A label with no
        // spaces is held to one line and shrinks until it fits.
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            // A line a word at most: a word too wide for the line would need more, so the label shrinks.
            maxLines = label.split(' ').size,
            autoSize = TextAutoSize.StepBased(maxFontSize = MaterialTheme.typography.bodyLarge.fontSize),
        )
    }
}
