/*
 * Immutable pair of a primary source and a fallback source, exposed through the two overridden
 * getters of SourcePairBase.
 */
package unnamed;

public final class ProviderPair extends SourcePairBase {
   public final PrimarySource primarySource;
   public final FallbackSource fallbackSource;

   public ProviderPair(PrimarySource primarySource, FallbackSource fallbackSource) {
      this.primarySource = primarySource;
      this.fallbackSource = fallbackSource;
   }

   @Override
   public final FallbackSource getFallbackSource() {
      return this.fallbackSource;
   }

   /**
    * Returns the primary under its wider DataSource type.
    */
   @Override
   public final DataSource getPrimarySource() {
      return this.primarySource;
   }
}
