/*
 * Launches MainActivity fresh for each test under Robolectric and checks the composed screen
 * through Screen: the labels shown, the permission card's two dialog paths, and the footer's link
 * intent.
 */
package com.iumlab.fxxk1installer

import android.content.Intent
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // collect runs before the activity is built, or the roots it creates are not recorded.
        Screen.collect()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
    }

    @Test
    fun showsTopBarAndCards() {
        val texts = Screen.texts()
        listOf(
            R.string.app_name, R.string.guide, R.string.app_guide, R.string.guide_steps,
            R.string.get_permission, R.string.project_page,
        ).forEach { assertTrue(activity.getString(it) in texts) }
    }

    @Test
    fun permissionDialogOpensSettingsOrCancels() {
        val dialog = listOf(R.string.permission_dialog_title, R.string.permission_dialog_content).map(activity::getString)
        Screen.click(activity.getString(R.string.get_permission))
        assertTrue(Screen.texts().containsAll(dialog))
        Screen.click(activity.getString(R.string.go_to))
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)
        // The dialog closes because CardPermission clears showDialog when it starts the settings
        // screen.
        assertFalse(Screen.texts().containsAll(dialog))

        Screen.click(activity.getString(R.string.get_permission))
        Screen.click(activity.getString(R.string.cancel))
        assertFalse(Screen.texts().containsAll(dialog))
        // nextStartedActivity already consumed the settings intent, so null shows cancel started
        // nothing new.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun footerOpensProjectPage() {
        Screen.click(activity.getString(R.string.project_page))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Only the action and the https scheme are checked, not the full address.
        assertEquals("https", started.data?.scheme)
    }
}
