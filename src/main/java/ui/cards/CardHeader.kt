/*
 * OutlinedMainCard fixes the look every card shares: a surface-colored fill, a 1dp outlineVariant
 * border, the extraLarge shape and a 20dp outer margin. CardHeader only supplies CardGuideLambda
 * as its column content.
 */
package ui.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

// The guide card
@Composable
fun CardHeader() {
    // The lambda is passed as is, so the guide's layout comes from CardGuideLambda.
    OutlinedMainCard(CardGuideLambda)
}

// The outlined card of the guide, permission and footer cards
@Composable
internal fun OutlinedMainCard(content: @Composable ColumnScope.() -> Unit) {
    val shape = MaterialTheme.shapes.extraLarge
    // Only the container color is set; the content color is derived from it and the rest keep
    // their defaults.
    val colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surface)
    // Padding is last in the chain, so it acts as a 20dp margin around the card's surface and
    // border. The clip applies to the larger, padded bounds.
    val modifier = Modifier.clip(shape).wrapContentHeight().fillMaxWidth().padding(20.dp)
    val border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    OutlinedCard(
        colors = colors,
        content = content,
        modifier = modifier,
        border = border,
    )
}
