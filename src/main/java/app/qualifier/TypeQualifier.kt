/*
 * A qualifier identified by a class's Java name, so TypeQualifier(String::class) has the value
 * java.lang.String and prints as q:'java.lang.String'.
 */
package app.qualifier

import kotlin.reflect.KClass

public class TypeQualifier(
    private val type: KClass<*>,
) : Qualifier {
    private val typeName: String = type.java.name

    public fun getType(): KClass<*> = type

    override val value: String get() = typeName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact same class, so a StringQualifier holding the same text never equals a
        // TypeQualifier.
        if (other == null || this::class != other::class) return false

        if (value != (other as TypeQualifier).value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "q:'$value'"
}
