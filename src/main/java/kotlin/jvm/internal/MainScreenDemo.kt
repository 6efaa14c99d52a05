/*
 * Renders the main screen by wrapping MainLambdas.themeContent in AppTheme, which applies
 * MaterialTheme defaults.
 */
package kotlin.jvm.internal

import androidx.compose.runtime.Composable
import app.ui.compose.MainLambdas
import ui.theme.AppTheme

// The main screen in the app's theme, as MainActivity shows it; drawn by the demo kinds.
object MainScreenDemo {
    @Composable
    fun Content() {
        AppTheme(content = MainLambdas.themeContent)
    }
}
