/*
 * onCreate checks permission first, so without it neither the status extras nor the data are read;
 * with it, the status check runs before the install and finish() ends both paths.
 */
package com.iumlab.fxxk1installer

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import app.ui.compose.ComposableLambdas
import app.ui.compose.DialogState
import app.ui.compose.FlagResetLambda
import app.ui.compose.OnCreateContentLambda
import app.ui.compose.PermissionDialogLambda

/**
 * Opened by Android with an APK. Without the permission to install apps it asks for it; with it,
 * it hands the APK to the PackageInstaller and finishes. The installer's answer comes back to a
 * new instance, which starts the confirmation Android asks for.
 */
@Suppress("UNCHECKED_CAST")
class InstallActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning before finish() keeps the activity open for the dialog and skips the install.
        if (!packageManager.canRequestPackageInstalls()) {
            // Set before setContent so the first composition shows the dialog; each launch without
            // permission sets it again.
            DialogState.showPermissionDialog.value = true
            setContent(content = OnCreateContentLambda(this, OnCreateContentLambda.CONTENT) as @Composable () -> Unit)
            return
        }
        // A missing status reads as 0, not STATUS_PENDING_USER_ACTION, so an ordinary launch skips
        // this.
        if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, 0) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            @Suppress("DEPRECATION")
            startActivity(intent.getParcelableExtra(Intent.EXTRA_INTENT))
        }
        intent.data?.let { install(it) }
        finish()
    }

    // Writes the APK's bytes into a full-install session and commits it; the result is sent back
    // to this activity.
    private fun install(apk: Uri) {
        val installer = packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        // use closes the session after commit; openWrite's -1 length leaves the size open, so
        // copyTo writes the whole stream, and a null stream fails at !! before commit.
        installer.openSession(installer.createSession(params)).use { session ->
            session.openWrite("base.apk", 0, -1).use { out ->
                contentResolver.openInputStream(apk)!!.use { it.copyTo(out) }
            }
            // FLAG_MUTABLE lets the installer add its status extras when it sends this intent back
            // to InstallActivity.
            val result = PendingIntent.getActivity(
                this, 0, Intent(this, InstallActivity::class.java),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            session.commit(result.intentSender)
        }
    }

    @Composable
    fun PermissionDialog() {
        // Nothing is composed while the flag is false; clearing it recomposes this and removes the
        // dialog.
        if (DialogState.showPermissionDialog.value) {
            AlertDialog(
                onDismissRequest = FlagResetLambda.DISMISS_REQUEST,
                confirmButton = PermissionDialogLambda(this, 0, PermissionDialogLambda.BUTTONS_ONLY)
                    as @Composable () -> Unit,
                dismissButton = ComposableLambdas.backButton as @Composable () -> Unit,
                title = ComposableLambdas.permissionTitle as @Composable () -> Unit,
                text = ComposableLambdas.permissionDesc as @Composable () -> Unit,
            )
        }
    }
}
