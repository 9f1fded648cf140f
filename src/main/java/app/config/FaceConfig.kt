package app.config

/**
 * The liveness check (FaceLivenessExp1Activity) is opened for a result with this request code, and
 * its result is matched on the same value; the callers name it in these forms.
 */
object FaceConfig {
    const val licenseVersion = 0x5f01
    const val getLicenseVersion = licenseVersion
    const val REQUEST_CODE = licenseVersion
}
