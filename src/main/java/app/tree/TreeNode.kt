/*
 * Base for tree nodes; the type allows a null children list.
 */
package app.tree

/**
 * 树节点基类
 */
abstract class TreeNode {
    abstract val children: List<TreeNode>?
}
