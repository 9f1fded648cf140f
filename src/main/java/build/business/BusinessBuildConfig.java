/*
 * Fixed build constants for the business package: its identifier, a release build type, and
 * debugging switched off.
 */
package build.business;

public final class BusinessBuildConfig {
    public static final String BUSINESS_PACKAGE = "com.lanrivik.business";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
}
