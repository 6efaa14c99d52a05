/*
 * Draws a tappable row that sets the caller-owned MutableState to true on click. The caller reads
 * that flag to show its dialog, and since this row never writes false, the caller must clear it.
 */
package ui.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.iumlab.fxxk1installer.R

// Clickable row of the permission card; a click opens the permission dialog
@Composable
fun CardPermissionContent(showDialog: MutableState<Boolean>) {
    // Clickable comes before padding, so the whole padded area takes the tap.
    Row(
        modifier = Modifier
            .clickable { showDialog.value = true }
            .padding(20.dp)
    ) {
        // The weight takes up the leftover width, which pushes the arrow to the row's end.
        Text(stringResource(R.string.get_permission), Modifier.weight(1f))
        // The arrow reuses the label text as its content description.
        Icon(
            Icons.Outlined.KeyboardArrowRight,
            contentDescription = stringResource(R.string.get_permission)
        )
    }
}
