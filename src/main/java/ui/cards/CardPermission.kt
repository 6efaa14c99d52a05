package ui.cards

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.iumlab.fxxk1installer.R

@Composable
fun CardPermission() {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Set by the confirm button; the settings screen is opened on the next composition
    val dialogState = remember {
        mutableStateOf(false)
    }
    // Whether the permission dialog is shown
    val dialogState2 = remember { mutableStateOf(false) }
    val dialogState3 = remember {
        mutableStateOf(false)
    }
    val contentColor =
        if (dialogState3.value) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.errorContainer

    // The dialog stays shown while dialogState2 is true. A tap outside it and the cancel button
    // both clear that flag.
    if (dialogState2.value) {
        AlertDialog(
            onDismissRequest = { dialogState2.value = false },
            confirmButton = {
                TextButton(
                    {
                        // Request opening the unknown app sources settings
                        dialogState.value = true
                    }
                ) { Text(stringResource(R.string.go_to)) }
            },
            dismissButton = {
                TextButton(
                    {
                        // Cancel only hides the dialog. dialogState is left false, so the settings
                        // screen is not opened.
                        dialogState2.value = false
                    }
                ) { Text(stringResource(R.string.cancel)) }
            },
            text = {
                Text(stringResource(R.string.permission_dialog_content))
            },
            title = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = stringResource(R.string.permission_dialog_title))
                }
            }

        )
    }

    // The settings screen is opened during composition, not in the click handler. Both flags are
    // cleared before the start so the recomposition these writes trigger does not launch it again.
    if (dialogState.value) {
        dialogState.value = false
        dialogState2.value = false
        context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES))
    }

    val source = remember { MutableInteractionSource() }
    // The row gets dialogState2 itself, so a click on it shows the dialog again after it was
    // dismissed.
    val content: @Composable ColumnScope.() -> Unit = 
        { CardPermissionContent(dialogState2=dialogState2) }
    OutlinedMainCard(content)

}
