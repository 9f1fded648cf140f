/*
 * Build constants declared as static final literals. Java inlines such String, int and boolean
 * constants into the code that reads them, so a changed value reaches other classes only after
 * they are recompiled.
 */
package sdk.config;

public final class SdkConfig {

    public static final String packageName = "com.kaer.read.sdk";

    public static final String appCode = "msgo";

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final String buildTag = "android_5.8.9_202005290808";

    public static final String versionName = "5.8.9";

    public static final int versionCode = 56;

    public static final boolean debug = false;

}
