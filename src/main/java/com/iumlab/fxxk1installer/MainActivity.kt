/*
 * Shows the main screen: onCreate hands one shared composable lambda to setContent as the entire
 * content, and the activity keeps no fields.
 */
package com.iumlab.fxxk1installer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ui.compose.ComposableLambdas

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared instance is a Function2, which is how a composable () -> Unit runs.
        @Suppress("UNCHECKED_CAST")
        setContent(content = ComposableLambdas.mainActivityContent as @Composable () -> Unit)
    }
}
