/*
 * Sends the current edit-mode selection list to its broadcast channel, suspending the caller until
 * the send completes.
 */
@file:JvmName("EditModeClickCoroutine")

package editmode

suspend fun editModeClick(editMode: EditModeState
) {
    editMode.pathsChannel.send(editMode.selectedPaths)
}
