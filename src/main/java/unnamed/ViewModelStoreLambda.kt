package unnamed

import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(val instance: Lazy<StoreOwner>?, val i: Int): () -> Any? {
    override fun invoke(): Any? {
        // Resolves the lazy owner on first call; throws if instance is null.
        val vms: ViewModelStore = instance!!.value.viewModelStore
        return vms
    }

}
