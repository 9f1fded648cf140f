/*
 * Factory functions for string, type and enum qualifiers; each group has several aliases that
 * build the same result.
 */
package app.qualifier

import java.util.Locale

public fun qualifierOf(name: String): StringQualifier = StringQualifier(name)

/** Reified type qualifier. */
public inline fun <reified T : Any> reifiedTypeQualifier(): TypeQualifier = TypeQualifier(T::class)

/** Creates a qualifier from the lowercased enum name. */
public fun <E : kotlin.Enum<E>> Enum<E>.lowercaseEnumQualifier(): Qualifier =
    StringQualifier(toString().lowercase(Locale.getDefault()))

/**
 * Uses the enum's toString(), which is its name unless overridden, lowercased with the device's
 * default locale, so a constant READY gives "ready".
 */
public fun <E : kotlin.Enum<E>> enumQualifier(enum: Enum<E>): Qualifier = enum.lowercaseEnumQualifier()


public fun qualifierOfName(name: String): StringQualifier = StringQualifier(name)

public inline fun <reified T : Any> reifiedTypeQualifierOf(): TypeQualifier = TypeQualifier(T::class)

public fun <E : kotlin.Enum<E>> enumQualifierOf(enum: Enum<E>): Qualifier =
    enum.lowercaseEnumQualifier()


/**
 * Same as qualifierOf and qualifierOfName: equal names give equal qualifiers.
 */
public fun qualifierOfString(name: String): StringQualifier = StringQualifier(name)

public inline fun <reified T : Any> reifiedTypeQualifierFor(): TypeQualifier = TypeQualifier(T::class)
