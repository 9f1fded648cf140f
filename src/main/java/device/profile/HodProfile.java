/*
 * Device profile that reports the name "HOD" and returns a newly allocated 24-byte key on each
 * call.
 */
package device.profile;

public class HodProfile extends DeviceProfile {
    @Override
    public String getName() {
        return "HOD";
    }

    @Override
    public byte[] getKey() {
        // placeholder key
        return new byte[24];
    }
}
