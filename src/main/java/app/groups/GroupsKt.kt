/*
 * Looks up a named regex group, throwing UnsupportedOperationException when the collection lacks
 * name support.
 */
package app.groups

@SinceKotlin("1.2")
public fun MatchGroupCollection.findGroup(name: String): MatchGroup? {
    if (this is MatchNamedGroupCollection) {
        return get(name)
    } else {
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
}
