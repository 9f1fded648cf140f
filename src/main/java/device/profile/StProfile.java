/*
 * Device profile that reports the name "ST" and returns a newly allocated 24-byte key on each
 * call.
 */
package device.profile;

public class StProfile extends DeviceProfile {
    @Override
    public String getName() {
        return "ST";
    }

    @Override
    public byte[] getKey() {
        // placeholder key
        return new byte[24];
    }
}
