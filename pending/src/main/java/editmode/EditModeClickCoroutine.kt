package editmode

suspend fun editModeClick(editMode: EditMode
) {
    // Re-sends the current selection unchanged; only callable from a coroutine.
    editMode.pathsChannel.b(editMode.selectedPaths)
}
