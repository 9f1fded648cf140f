package descriptors

import an.KotlinType

/**
 * Pairs a KotlinType with a separate nullability flag.
 */
class TypeWithNullability(val type: KotlinType, val nullable: Boolean)
