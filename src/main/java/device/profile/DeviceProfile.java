/*
 * Abstract base for device profiles, each of which supplies a display name and a key.
 */
package device.profile;

public abstract class DeviceProfile {
    public abstract String getName();

    public abstract byte[] getKey();
}
