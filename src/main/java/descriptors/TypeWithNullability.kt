/*
 * Pairs a Kotlin type with a separate flag saying it is nullable.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeWithNullability(val type: KotlinType, val nullable: Boolean)
