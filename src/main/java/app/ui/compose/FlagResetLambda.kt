/*
 * Click and dismiss callbacks that both hide the permission dialog by setting the shared
 * DialogState flag to false, whatever the kind.
 */
package app.ui.compose

class FlagResetLambda(private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> DialogState.showPermissionDialog.value = false
            else -> DialogState.showPermissionDialog.value = false
        }
    }

    companion object {
        val BACK_CLICK = FlagResetLambda(0)
        val DISMISS_REQUEST = FlagResetLambda(1)
    }
}
