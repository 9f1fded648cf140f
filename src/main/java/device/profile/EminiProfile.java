/*
 * Device profile that reports the name "Emini" and returns a newly allocated 24-byte key on each
 * call.
 */
package device.profile;

public class EminiProfile extends DeviceProfile {
    @Override
    public String getName() {
        return "Emini";
    }

    @Override
    public byte[] getKey() {
        // placeholder key
        return new byte[24];
    }
}
