/*
 * Draws the permission card and its own dialog from two remembered flags: the card's row sets
 * showDialog and the confirm button sets openSettings. The settings screen is started in
 * composition once openSettings is seen, with both flags cleared first, so the dialog closes as
 * settings opens. These flags are local to this composition and separate from DialogState.
 */
package ui.cards

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.iumlab.fxxk1installer.R

@Composable
fun CardPermission() {
    // Read during composition because the settings screen is started from composition, not from a
    // click handler.
    val context = LocalContext.current
    // Set by the confirm button; the settings screen is opened on the next composition
    val openSettings = remember {
        // remember keeps both flags across recompositions but not across activity recreation, when
        // each starts false again.
        mutableStateOf(false)
    }
    // Whether the permission dialog is shown
    val showDialog = remember { mutableStateOf(false) }

    // The dialog stays shown while showDialog is true. A tap outside it and the cancel button
    // both clear that flag.
    if (showDialog.value) {
        // The confirm button does not hide the dialog; it stays until the openSettings check below
        // clears showDialog, and goes on the recomposition after that.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(
                    {
                        // Request opening the unknown app sources settings
                        openSettings.value = true
                    }
                ) { Text(stringResource(R.string.go_to)) }
            },
            dismissButton = {
                TextButton(
                    {
                        // Cancel only hides the dialog. openSettings is left false, so the settings
                        // screen is not opened.
                        showDialog.value = false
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
    if (openSettings.value) {
        openSettings.value = false
        showDialog.value = false
        context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES))
    }

    // The row gets showDialog itself, so a click on it shows the dialog again after it was
    // dismissed.
    OutlinedMainCard { CardPermissionContent(showDialog = showDialog) }

}
