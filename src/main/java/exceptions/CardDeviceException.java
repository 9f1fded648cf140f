package exceptions;

/**
 * The card device reported an error while logging in.
 */
public class CardDeviceException extends Exception {
}
