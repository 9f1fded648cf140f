/*
 * Checked exception type for bitmap errors, carrying no message or cause.
 */
package app.bitmap;

public class BitmapException extends Exception {

    public BitmapException() {

    }
}
