/*
 * Fixed build constants for the library package: its identifier, a release build type, and
 * debugging switched off.
 */
package build.library;

public final class LibraryBuildConfig {
    public static final String LIBRARY_PACKAGE = "com.chad.library";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
}
