package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(val instance: Fragment, val index: Int): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The activity's store, so the fragment gets the view model its activity's screens share.
        return instance.requireActivity().viewModelStore
    }

}
