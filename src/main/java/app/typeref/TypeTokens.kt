/*
 * Shared TypeToken whose anonymous subclass records Any as its type argument.
 */
package app.typeref

import com.google.gson.reflect.TypeToken

public val typeToken: TypeToken<Any> = object : TypeToken<Any>() {}
