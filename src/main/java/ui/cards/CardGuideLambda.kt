/*
 * A composable lambda with a ColumnScope receiver, so it can be passed as a column-style content
 * slot. Inside, it draws its own Column on the theme's surface color with 20dp padding, holding
 * three texts read from string resources.
 */
package ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.iumlab.fxxk1installer.R

// Content of the guide card: title, description and the monospace list of steps
val CardGuideLambda: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(20.dp)
    ) {
        // Headline-sized title of the card.
        Text(
            stringResource(R.string.guide),
            style = MaterialTheme.typography.headlineLarge
        )
        // Positional padding runs start, top, end, bottom, so only a 10dp gap above separates the
        // description from the title.
        Text(
            stringResource(R.string.app_guide),
            Modifier.padding(0.dp, 10.dp, 0.dp, 0.dp),
            style = MaterialTheme.typography.bodyLarge
        )
        // Modifier order matters here: the first top padding sits outside the tinted rounded box,
        // and the padding after background insets the monospace steps inside it.
        Text(
            stringResource(R.string.guide_steps),
            Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp))
                .padding(10.dp),
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
