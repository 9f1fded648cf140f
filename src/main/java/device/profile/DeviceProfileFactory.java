/*
 * Picks a DeviceProfile by substring match on the device name, and the first marker that matches
 * wins; a null or empty name, or one with no known marker, gives null.
 */
package device.profile;

import android.text.TextUtils;

public class DeviceProfileFactory {
    public DeviceProfile createProfile(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return null;
        }
        DeviceProfile deviceProfile = null;
        // Order settles overlaps: a name holding both "SR" and "ST", such as "SRST1", gets an
        // SrProfile.
        if (deviceName.contains("KT8003")) {
            deviceProfile = new Kt8003Profile();
        } else if (deviceName.contains("HOD")) {
            deviceProfile = new HodProfile();
        } else if (deviceName.contains("SR")) {
            deviceProfile = new SrProfile();
        } else if (deviceName.contains("ST")) {
            deviceProfile = new StProfile();
        } else if (deviceName.contains("Emini")) {
            deviceProfile = new EminiProfile();
        }
        return deviceProfile;
    }
}
