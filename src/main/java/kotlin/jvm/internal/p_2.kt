package kotlin.jvm.internal

import androidx.compose.runtime.Composable
import app.ui.compose.MainLambdas
import ui.theme.AppTheme

// The main screen in the app's theme, as MainActivity shows it; drawn by the demo kinds.
object p_2 {
    @Composable
    fun a() {
        AppTheme(content = MainLambdas.themeContent)
    }
}
