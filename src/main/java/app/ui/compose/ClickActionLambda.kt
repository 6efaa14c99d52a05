/*
 * Turns a captured target and an action kind into a no-argument click callback. MANAGE_SOURCES and
 * OPEN_URI run perform() and yield Unit, and any other kind just returns the target. The target
 * must be an InstallActivity or a UriHandler to match the kind, or the cast throws.
 */
package app.ui.compose

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.platform.UriHandler
import com.iumlab.fxxk1installer.InstallActivity

class ClickActionLambda(
    private val target: Any?,
    private val kind: Int,
) : Function0<Any?> {

    // Any other kind hands back the captured target.
    override fun invoke(): Any? = when (kind) {
        MANAGE_SOURCES, OPEN_URI -> perform()
        else -> target
    }

    private fun perform() {
        when (kind) {
            MANAGE_SOURCES -> {
                // Clearing the shared flag first hides the permission dialog on the next
                // recomposition.
                DialogState.showPermissionDialog.value = false
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                (target as InstallActivity).startActivity(intent)
            }
            OPEN_URI -> (target as UriHandler).openUri("https://github.com/example-org/example-repo")
        }
    }

    companion object {
        const val MANAGE_SOURCES = 0
        const val OPEN_URI = 1
    }
}
