/*
 * Builds a property descriptor from an accessor pair, taking its name from the overridden
 * property.
 */
package descriptors

import jl.CallableMemberDescriptor
import jl.DeclarationDescriptor
import jl.PropertyAccessorDescriptor
import jl.PropertyDescriptor
import kl.Annotations

/**
 * Modality, visibility and source come from the getter; the property is mutable only when a setter
 * is passed, and annotations are always empty.
 */
internal class SyntheticPropertyDescriptor(
    ownerDescriptor: DeclarationDescriptor,
    getterMethod: PropertyAccessorDescriptor,
    setterMethod: PropertyAccessorDescriptor?,
    overriddenProperty: PropertyDescriptor
) : PropertyDescriptorImpl(
    ownerDescriptor,
    Annotations.EMPTY,
    getterMethod.modality,
    getterMethod.visibility,
    setterMethod != null,
    overriddenProperty.name,
    getterMethod.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
