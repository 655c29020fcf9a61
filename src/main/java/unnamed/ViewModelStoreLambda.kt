package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(val instance: Fragment, val i: Int): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The activity's store, so the fragment gets the view model its activity's screens share.
        val vms: ViewModelStore = instance.requireActivity().viewModelStore
        return vms
    }

}
