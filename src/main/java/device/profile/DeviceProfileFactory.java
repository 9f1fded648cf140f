package device.profile;

import android.text.TextUtils;

public class DeviceProfileFactory {
    /**
     * Returns null for null or empty input, and also when no marker matches. Matching is a
     * case-sensitive substring test.
     */
    public DeviceProfile createProfile(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        DeviceProfile deviceProfile = null;
        // Order decides overlaps. "KT8003" is tested first, and a name holding both "SR" and "ST"
        // gets SrProfile.
        if (str.contains("KT8003")) {
            deviceProfile = new Kt8003Profile();
        } else if (str.contains("HOD")) {
            deviceProfile = new HodProfile();
        } else if (str.contains("SR")) {
            deviceProfile = new SrProfile();
        } else if (str.contains("ST")) {
            deviceProfile = new StProfile();
        } else if (str.contains("Emini")) {
            deviceProfile = new EminiProfile();
        }
        return deviceProfile;
    }
}
