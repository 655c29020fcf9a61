/*
 * Declares one accessor through which implementers hand out their ActivityResultRegistry.
 */
package unnamed;

public interface ActivityResultRegistryProvider
{
    androidx.activity.result.ActivityResultRegistry getActivityResultRegistry();
}
