package editmode

import bc.m0_2
import dc.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditMode(photoStore: PhotoStore) {

    val scope = CoroutineScope(m0_2.b)

    val selectedPaths = mutableListOf<String>()
    var pathsChannel: n_2<List<String>> = n_2()

    fun disableEditMod() {
        selectedPaths.clear()
        scope.launch {
            pathsChannel.b(selectedPaths)
        }
    }

    fun pathLongClick(path: String) {
        // Long-clicking a selected path clears the whole selection, not just that path.
        if (selectedPaths.contains(path)) selectedPaths.clear()
        else selectedPaths.add(path)

        scope.launch {
            // The live list is sent, not a copy.
            pathsChannel.b(selectedPaths)
        }
    }

}
