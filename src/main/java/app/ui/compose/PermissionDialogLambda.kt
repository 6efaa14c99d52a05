/*
 * Builds permission-dialog content for an activity. BUTTONS_ONLY draws a single text button that
 * clears the dialog flag and opens the unknown-app-sources settings screen. FULL composes the
 * activity's whole PermissionDialog.
 */
package app.ui.compose

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.iumlab.fxxk1installer.InstallActivity

class PermissionDialogLambda(
    private val activity: InstallActivity,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        when (kind) {
            BUTTONS_ONLY -> {
                // remember keyed on the activity keeps one click callback across recompositions
                // and rebuilds it only when a different activity is passed, so TextButton receives
                // a stable onClick.
                val onClick: ClickActionLambda = remember(activity) {
                    ClickActionLambda(activity, ClickActionLambda.MANAGE_SOURCES)
                }
                @Suppress("UNCHECKED_CAST")
                TextButton(
                    onClick = onClick as () -> Unit,
                    content = InstallLambdas.settingsButtonContent,
                )
            }
            FULL -> activity.PermissionDialog()
        }
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    companion object {
        const val BUTTONS_ONLY = 0
        const val FULL = 1
    }
}
