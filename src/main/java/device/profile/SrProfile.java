/*
 * Device profile that reports the name "SR" and returns a newly allocated 24-byte key on each
 * call.
 */
package device.profile;

public class SrProfile extends DeviceProfile {
    @Override
    public String getName() {
        return "SR";
    }

    @Override
    public byte[] getKey() {
        // placeholder key
        return new byte[24];
    }
}
