/*
 * A BaseViewModel that exposes its SavedStateHandle publicly as handle and adds no behaviour.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

class SavedStateViewModel(val handle: SavedStateHandle): BaseViewModel()
