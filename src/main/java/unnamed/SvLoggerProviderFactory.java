/*
 * Dependency factory that fetches an SvLogger.Provider on every get and wraps it in a new
 * ThrowableLoggerFactory, so no instance is shared.
 */
package unnamed;

import au.com.jalreto.domain.models.errors.SvLogger;

import javax.inject.Provider;

public final class SvLoggerProviderFactory implements DependencyFactory {
  public final Provider loggerProvider;

  public SvLoggerProviderFactory(ProviderSource loggerProvider){
    super();
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final Object get() {
    SvLogger.Provider provider = (SvLogger.Provider) loggerProvider.get();
    return new ThrowableLoggerFactory(provider);
  }
}
