/*
 * Mutable holder for a version's name, numeric code and detail text with plain getters and
 * setters; toString joins all three on one line.
 */
package app.reader;

public class VersionInfo {
    public String versionName;
    /**
     * Stays 0 until set; the unset strings are null, and toString prints them as null.
     */
    public int versionCode;
    public String versionDetail;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDetail() {
        return versionDetail;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDetail(String versionDetail) {
        this.versionDetail = versionDetail;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "VersionInfo " +
                "versionName=" + versionName +
                ", versionCode=" + versionCode +
                ", versionDetail=" + versionDetail;
    }
}
