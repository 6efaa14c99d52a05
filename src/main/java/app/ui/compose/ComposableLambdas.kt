/*
 * Holds seven shared composable bodies for the install and main screens. Each body is picked by a
 * kind code fixed at construction and exposed as a prebuilt instance in the companion. Callers
 * pass an instance wherever Compose expects a composable lambda, and invoke forwards the composer
 * and flags to the private body, whose when picks the UI. Several branches pull callbacks and
 * nested content from FlagResetLambda, InstallLambdas and MainLambdas, so these holders nest into
 * one another rather than being called in a fixed order.
 */
package app.ui.compose

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.iumlab.fxxk1installer.R
import kotlin.jvm.internal.MainScreenDemo
import ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
class ComposableLambdas(private val kind: Int) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        when (kind) {
            // The back button clears the shared permission-dialog flag through
            // FlagResetLambda.BACK_CLICK and takes its label from InstallLambdas.
            BACK_BUTTON -> TextButton(
                onClick = FlagResetLambda.BACK_CLICK,
                content = InstallLambdas.dismissButtonContent,
            )
            PERMISSION_TITLE -> Text(
                text = stringResource(id = R.string.get_permission),
                style = MaterialTheme.typography.titleLarge,
            )
            PERMISSION_DESC -> Text(
                text = stringResource(id = R.string.desc_permission),
                style = MaterialTheme.typography.bodyMedium,
            )
            MAIN_ACTIVITY_DEMO -> MainScreenDemo.Content()
            MAIN_ACTIVITY_CONTENT -> AppTheme(content = MainLambdas.themeContent)
            TOP_APP_BAR -> {
                // The colors are rebuilt from the current theme on each composition, so the bar
                // follows the active scheme, with background behind it and primary for the title.
                val currentColors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.background,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                )
                CenterAlignedTopAppBar(
                    title = MainLambdas.topBarTitle,
                    colors = currentColors,
                )
            }
            APP_NAME_TEXT -> Text(text = stringResource(id = R.string.app_name))
        }
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(composer: Composer, changed: Int) {
        // At runtime a parameterless composable body is a function of the composer and change
        // flags, so this cast lets them pass straight through. A kind with no branch composes
        // nothing.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    companion object {
        const val BACK_BUTTON = 0
        const val PERMISSION_TITLE = 1
        const val PERMISSION_DESC = 2
        const val MAIN_ACTIVITY_DEMO = 3
        const val MAIN_ACTIVITY_CONTENT = 4
        const val APP_NAME_TEXT = 5
        const val TOP_APP_BAR = 6

        val backButton = ComposableLambdas(BACK_BUTTON)
        val permissionTitle = ComposableLambdas(PERMISSION_TITLE)
        val permissionDesc = ComposableLambdas(PERMISSION_DESC)
        val mainActivityDemo = ComposableLambdas(MAIN_ACTIVITY_DEMO)
        val mainActivityContent = ComposableLambdas(MAIN_ACTIVITY_CONTENT)
        val appNameText = ComposableLambdas(APP_NAME_TEXT)
        val topAppBar = ComposableLambdas(TOP_APP_BAR)
    }
}
