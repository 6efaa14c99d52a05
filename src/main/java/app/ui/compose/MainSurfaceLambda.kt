/*
 * Composes a full-size Surface painted with the theme background and fills it with
 * MainLambdas.surfaceContent. The single shared MAIN_SURFACE instance is what callers hand to
 * Compose as a composable lambda.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class MainSurfaceLambda : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = MainLambdas.surfaceContent,
        )
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(composer: Composer, changed: Int) {
        // The cast works because, at runtime, a no-argument composable body takes the composer and
        // flags as its two parameters.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    companion object {
        val MAIN_SURFACE = MainSurfaceLambda()
    }
}
