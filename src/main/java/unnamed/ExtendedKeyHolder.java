package unnamed;

/**
 * Key holder that can also be cloned and exposes its KeyConfig.
 */
public interface ExtendedKeyHolder
    extends KeyHolder, Cloneable
{
    KeyConfig getConfig();
}
