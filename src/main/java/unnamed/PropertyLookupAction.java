/*
 * When run as a privileged action, performs the single lookup selected by kind: loading a class by
 * name, or reading a security or system property.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyLookupAction
    implements PrivilegedAction
{
    public final int kind;
    public final String name;

    public PropertyLookupAction(String name, int kind)
    {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object run()
    {
        // Kinds 0 and 1 both load the class and return null on any exception; kind 2 reads a
        // security property, and every other value reads a system property.
        switch (kind)
        {
        case 0:
            try
            {
                return Class.forName(name);
            }
            catch (Exception e)
            {
                return null;
            }
        case 1:
            try
            {
                return Class.forName(name);
            }
            catch (Exception e)
            {
                return null;
            }

        case 2:
            return Security.getProperty(name);
        default:
            return System.getProperty(name);
        }
    }
}
