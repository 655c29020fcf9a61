/*
 * Describes a device feature that needs at least a given YubiKey firmware major and minor version,
 * with micro fixed at 0. It tests a firmware version against that minimum and builds the message
 * shown when the requirement is not met.
 */
package unnamed;

public final class YubiKeyVersionRequirement extends DeviceFeature
{
    public final FirmwareVersion minimumVersion;
    
    public YubiKeyVersionRequirement(final String s, final int major, final int minor) {
        super(s, 4);
        this.minimumVersion = new FirmwareVersion(FirmwareVersion.checkRange(major), FirmwareVersion.checkRange(minor), FirmwareVersion.checkRange(0));
    }
    
    @Override
    public final String getRequiredMessage() {
        // The message is the feature name, then " requires YubiKey ", the minimum version's string
        // form and " or later".
        final StringBuilder sb = new StringBuilder();
        sb.append(super.name);
        sb.append(" requires YubiKey ");
        sb.append(this.minimumVersion);
        sb.append(" or later");
        return sb.toString();
    }
    
    // a major version of 0 is treated as supporting everything
    @Override
    public final boolean isSupportedBy(final FirmwareVersion version) {
        return version.major == 0 || version.compare(this.minimumVersion.major, this.minimumVersion.minor, this.minimumVersion.micro) >= 0;
    }
}
