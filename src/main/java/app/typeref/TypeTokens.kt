package app.typeref

import jl.a_2

/**
 * The anonymous subclass records Any as its superclass type argument at runtime.
 */
public val typeToken: a_2.a_3<Any> = object : a_2.a_3<Any>() {}
