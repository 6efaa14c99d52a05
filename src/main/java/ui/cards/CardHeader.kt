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
    OutlinedMainCard(CardGuideLambda)
}

// An outlined card dressed like the permission card, with the same 20dp margin.
@Composable
internal fun OutlinedMainCard(content: @Composable ColumnScope.() -> Unit) {
    OutlinedCard(
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surface),
        content = content,
        modifier = Modifier.clip(MaterialTheme.shapes.extraLarge).wrapContentHeight().fillMaxWidth().padding(20.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    )
}
