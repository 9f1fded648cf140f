package exceptions;

/**
 * The card device did not answer in time.
 */
public class CardTimeoutException extends Exception {
}
