/*
 * Gives shared lambda objects from other holders the composable types of the slots they fill, so
 * callers such as MainScreenDemo pass them as they are. Each property points at an existing
 * instance, read once when MainLambdas is first used.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * The main screen's shared instances, typed as the composable lambdas their callers take. Each is
 * a Function2 (or Function3 with the padding), which is how those lambdas run.
 */
@Suppress("UNCHECKED_CAST")
object MainLambdas {
    val themeContent = MainSurfaceLambda.MAIN_SURFACE as @Composable () -> Unit
    val surfaceContent = ScaffoldLambda.SCAFFOLD_CONTENT as @Composable () -> Unit
    val topBar = ComposableLambdas.topAppBar as @Composable () -> Unit
    val topBarTitle = ComposableLambdas.appNameText as @Composable () -> Unit
    val scaffoldContent = PaddedColumnLambda.PADDED_COLUMN as @Composable (PaddingValues) -> Unit
}
