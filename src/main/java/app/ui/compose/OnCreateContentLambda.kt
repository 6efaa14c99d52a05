/*
 * Supplies the activity's screen content for one of two kinds. DEMO composes the demo screen and
 * then the activity's permission dialog, and CONTENT wraps OnCreateThemeLambda in the app theme.
 * invoke forwards the caller's composer and change flags into the private body.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import com.iumlab.fxxk1installer.InstallActivity
import kotlin.jvm.internal.MainScreenDemo
import ui.theme.AppTheme

class OnCreateContentLambda(
    private val activity: InstallActivity,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when (kind) {
            // MainScreenDemo is composed before the permission dialog, so its output comes first.
            DEMO -> {
                MainScreenDemo.Content()
                activity.PermissionDialog()
            }
            // composableLambda binds the theme content to the current composer under a fixed key,
            // with tracking on, so it can recompose as its own group. A different key gives it a
            // new identity in composition.
            CONTENT -> AppTheme(
                content = composableLambda(currentComposer, 693767302, true, OnCreateThemeLambda(activity))
                    as @Composable () -> Unit,
            )
        }
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    companion object {
        const val DEMO = 0
        const val CONTENT = 1
    }
}
