package app.ui.compose

/**
 * Clears the shared flag showPermissionDialog; every kind value does the same.
 */
class FlagResetLambda(private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> DialogState.showPermissionDialog.value = false
            else -> DialogState.showPermissionDialog.value = false
        }
    }

    companion object {
        val ZERO_KIND = FlagResetLambda(0)
        val ONE_KIND = FlagResetLambda(1)
    }
}
