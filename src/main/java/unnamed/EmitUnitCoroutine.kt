package unnamed

class EmitUnitCoroutine(val viewModel: ViewModelHolder){
    fun emit(){
        // Unit carries no data; collectors react to the emission itself.
        viewModel.loadingVisibility.emit(Unit)
    }
}
