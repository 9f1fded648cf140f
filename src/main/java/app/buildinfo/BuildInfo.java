/*
 * Build constants fixed for a release build, with DEBUG false.
 */
package app.buildinfo;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.web";
    public static final String BUILD_TYPE = "release";
}
