/*
 * Common type for qualifiers, exposing their identity as a string value.
 */
package app.qualifier

public interface Qualifier {
    public val value: String
}
