/*
 * Adds a flag marking whether a property with accessors is delegated.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptorWithAccessors

public interface ExtendedPropertyDescriptor : VariableDescriptorWithAccessors {
    public val isDelegated: Boolean
}
