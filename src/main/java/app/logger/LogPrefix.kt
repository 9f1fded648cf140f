/*
 * Constant that ConsoleLogger prints between the level tag and the message.
 */
package app.logger

public const val prefix: String = "[Koin]"
