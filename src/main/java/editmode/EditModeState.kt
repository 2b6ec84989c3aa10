/*
 * Keeps the edit-mode selection as a mutable list of paths and publishes that list through a
 * conflated broadcast channel, which holds only the latest value. Each mutation first changes the
 * list and then launches an asynchronous send on an IO-dispatched scope.
 */
package editmode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch

@OptIn(ObsoleteCoroutinesApi::class)
class EditModeState(photoStore: PhotoStore) {

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    @JvmField
    val selectedPaths = mutableListOf<String>()
    @JvmField
    var pathsChannel: ConflatedBroadcastChannel<List<String>> = ConflatedBroadcastChannel()

    fun disableEditMode() {
        selectedPaths.clear()
        scope.launch {
            // The same list instance is sent each time, so later mutations show through it.
            pathsChannel.send(selectedPaths)
        }
    }

    fun togglePath(path: String) {
        if (selectedPaths.contains(path)) selectedPaths.clear()
        else selectedPaths.add(path)

        scope.launch {
            pathsChannel.send(selectedPaths)
        }
    }

}
