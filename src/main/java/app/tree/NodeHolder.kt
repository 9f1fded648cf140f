/*
 * Marks objects that may expose a tree node, or null when none.
 */
package app.tree

interface NodeHolder {
    val node: TreeNode?
}
