/*
 * Lays out the main screen as a top-aligned Column holding a Scaffold whose top bar and body both
 * come from MainLambdas. The shared SCAFFOLD_CONTENT instance is passed wherever a composable
 * lambda is needed, and invoke forwards the composer and change flags unchanged.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScaffoldLambda : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            Scaffold(
                topBar = MainLambdas.topBar,
                content = MainLambdas.scaffoldContent,
            )
        }
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    companion object {
        val SCAFFOLD_CONTENT = ScaffoldLambda()
    }
}
