/*
 * Builds the footer from OutlinedMainCard and one padded, clickable row of text; the click runs a
 * ClickActionLambda that holds the current UriHandler.
 */
package ui.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ClickActionLambda
import com.iumlab.fxxk1installer.R

// The footer card; a click on its row opens the project's page
@Composable
fun CardFooter() {
    val uriHandler = LocalUriHandler.current
    // Keyed on uriHandler, so recompositions reuse one lambda and a different handler gets a new
    // one.
    val onClick = remember(uriHandler) { ClickActionLambda(uriHandler, ClickActionLambda.OPEN_URI) }
    OutlinedMainCard {
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(20.dp)
        ) {
            Text(stringResource(R.string.project_page))
        }
    }
}
