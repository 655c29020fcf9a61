package unnamed;

/**
 * Unchecked, so callers need not declare it.
 */
public final class ConfigException extends RuntimeException {
  public ConfigException(String str) {
    super(str);
  }

  public ConfigException(String str, Throwable th) {
    super(str, th);
  }
}
