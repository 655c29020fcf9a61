package unnamed

class ProviderLambda(val index: Int, val provider: () -> Any?) : () -> StoreOwner? {
  /**
   * A non-null result that is not a StoreOwner throws ClassCastException.
   */
  override fun invoke(): StoreOwner? = provider() as StoreOwner?
}
