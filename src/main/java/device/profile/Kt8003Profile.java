package device.profile;

/**
 * Device profile named "KT8003".
 */
public class Kt8003Profile extends DeviceProfile {
    @Override
    public String getName() {
        return "KT8003";
    }

    @Override
    public byte[] getKey() {
        // placeholder key, as for the other profiles
        return new byte[24];
    }
}
