/*
 * Decides from an attempt count whether to try again.
 */
package app.auth;

public interface RetryPolicy {
    boolean tryAgain(int count);
}
