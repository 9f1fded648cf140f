/*
 * A qualifier identified by plain text: equality and hash use only value, and toString returns
 * that text unchanged.
 */
package app.qualifier

public class StringQualifier(
    override val value: String,
) : Qualifier {
    public fun valueString(): String = value

    /**
     * With no argument it returns a new, equal copy.
     */
    public fun withValue(value: String = this.value): StringQualifier = StringQualifier(value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StringQualifier) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
