/*
 * Records every Compose root view made after collect() and reads their merged semantics trees, so
 * tests list visible texts and tap by label. Detached roots, such as dismissed dialogs, are
 * skipped, and each click ends with idle() so the next read sees the settled screen.
 */
package com.iumlab.fxxk1installer

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Reads the composed screens, dialogs included, without Compose's ui-test (not served here).
object Screen {
    private val roots = mutableListOf<ViewRootForTest>()

    // Call before the activity starts, so that every root it and its dialogs make is collected.
    fun collect() {
        roots.clear()
        // The callback is global, so each collect replaces the previous test's hook along with its
        // list.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    fun idle() {
        // Runs main-looper work due within one second of Robolectric's clock, letting frames and
        // recompositions finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun nodes(): List<SemanticsNode> = roots.filter { it.view.isAttachedToWindow }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    // Taps the clickable node that holds the text, then lets the screen settle.
    fun click(text: String) {
        // first throws when no clickable node holds the text.
        val node = nodes().first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
