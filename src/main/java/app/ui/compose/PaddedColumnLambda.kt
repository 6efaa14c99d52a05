package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import ui.cards.CardFooter
import ui.cards.CardHeader
import ui.cards.CardPermission

/**
 * Applies the incoming padding to a top-aligned column of cards, so the cards start inside the
 * space the caller reserved.
 */
class PaddedColumnLambda : Function3<PaddingValues, Composer, Int, Unit> {

    private val content: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
        ) {
            // Cards stack top to bottom in call order: header, permission, footer.
            CardHeader()
            CardPermission()
            CardFooter()
        }
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // The composable body also takes the composer and flags. It is a ComposableLambda, which
        // Kotlin's cast to Function3 refuses because it counts it as a Function2 first.
        (content as ComposableLambda).invoke(innerPadding, composer, changed)
    }

    companion object {
        val PADDED_COLUMN = PaddedColumnLambda()
    }
}
