/*
 * One process-wide Compose flag, set by InstallActivity when install permission is missing and
 * read by PermissionDialog.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Whether the install screen shows its permission dialog; the dialog's buttons and a tap outside
 * it clear the flag.
 */
object DialogState {
    val showPermissionDialog: MutableState<Boolean> = mutableStateOf(false)
}
