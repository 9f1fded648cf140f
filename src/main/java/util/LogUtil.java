package util;

/**
 * 与 app.auth.SrLogger 是同一个日志工具。
 */
public class LogUtil extends app.auth.SrLogger {
}
