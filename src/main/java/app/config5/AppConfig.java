package app.config5;

/**
 * 构建时参数配置类。
 */
public final class AppConfig {
    /** 编译工程包名 */
    public static final String APP_PACKAGE = "com.example.app";

    /** 构建类型 */
    public static final String BUILD_TYPE = "release";

    /** 是否为 debug 模式 */
    public static final boolean DEBUG = false;
}
