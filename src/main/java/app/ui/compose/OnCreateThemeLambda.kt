/*
 * Wraps one PermissionDialogLambda, built once per instance in FULL mode, as a Function2 of
 * composer and change flags; every call passes both through unchanged.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import com.iumlab.fxxk1installer.InstallActivity

/**
 * The install screen's themed content: the activity's whole permission dialog.
 */
class OnCreateThemeLambda(activity: InstallActivity) : Function2<Composer, Int, Unit> {

    private val dialog = PermissionDialogLambda(activity, 0, PermissionDialogLambda.FULL)

    // Runs the dialog's body with the caller's composer and change flags.
    override fun invoke(composer: Composer, changed: Int) {
        dialog.invoke(composer, changed)
    }
}
