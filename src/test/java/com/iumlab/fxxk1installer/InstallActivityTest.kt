/*
 * Runs InstallActivity under Robolectric in both permission states, reading the composed dialog
 * through Screen and checking the intents the activity starts. start keeps the order every launch
 * needs: permission, then root collection, then the activity, then idling.
 */
package com.iumlab.fxxk1installer

import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.provider.Settings
import app.ui.compose.DialogState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class InstallActivityTest {
    private val apk = Uri.parse("content://downloads/app.apk")

    private val context = RuntimeEnvironment.getApplication()

    // Robolectric keeps the install permission across tests, so each start sets it
    private fun start(canInstall: Boolean, intent: Intent = Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK_TYPE)): InstallActivity {
        // Set before the activity is built, because onCreate reads it.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(canInstall)
        Screen.collect()
        val activity = Robolectric.buildActivity(InstallActivity::class.java, intent).setup().get()
        Screen.idle()
        return activity
    }

    @Test
    fun withoutPermissionAsksForIt() {
        var activity = start(false)
        val dialog = listOf(R.string.get_permission, R.string.desc_permission).map(activity::getString)
        assertTrue(Screen.texts().containsAll(dialog))
        Screen.click(activity.getString(R.string.go_to))
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)
        // DialogState is process-wide, so the test reads the flag the dialog cleared directly.
        assertFalse(DialogState.showPermissionDialog.value)
        assertFalse(Screen.texts().containsAll(dialog))

        // The second launch sets the flag again in onCreate, so the dialog returns for the cancel
        // path.
        activity = start(false)
        Screen.click(activity.getString(R.string.cancel))
        assertFalse(DialogState.showPermissionDialog.value)
        assertFalse(Screen.texts().containsAll(dialog))
        // The settings intent from the first round is not returned again, so null means cancel
        // started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withPermissionInstallsTheApk() {
        // The byte values do not matter; available() reaching 0 shows the whole stream was copied
        // into the session.
        val bytes = ByteArrayInputStream(ByteArray(4096) { it.toByte() })
        shadowOf(context.contentResolver).registerInputStream(apk, bytes)

        val activity = start(true)
        assertTrue(activity.isFinishing)
        assertEquals(0, bytes.available())
        assertEquals(1, context.packageManager.packageInstaller.allSessions.size)
        // The committed session answers through its IntentSender, which opens this screen again
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(InstallActivity::class.java.name, result.component?.className)

        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // The result intent is relaunched with the extras the installer adds when the user must
        // confirm, so onCreate takes the confirmation path.
        val pending = start(true, result.putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, confirm))
        assertEquals(confirm.action, shadowOf(pending).nextStartedActivity.action)
        assertTrue(pending.isFinishing)
    }

    companion object {
        /**
         * The APK MIME type, set with the data so the launch looks like a view request for an APK.
         */
        const val APK_TYPE = "application/vnd.android.package-archive"
    }
}
