package exceptions;

/**
 * The client was refused by the card service.
 */
public class AuthException extends Exception {
}
