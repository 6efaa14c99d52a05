/*
 * Each label is built once as a RowScope composable lambda, so every composition that takes it
 * reuses the same instance, which shows one string resource.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.iumlab.fxxk1installer.R

/**
 * Labels of the install screen's permission dialog buttons.
 */
object InstallLambdas {
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
    val settingsButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.go_to)) }
}
