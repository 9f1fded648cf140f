package com.lanrivik.base.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表分隔线：每个格子右侧和下方留 dividerWidth 像素，用 color 填充
 */
class GridItemDecoration(private val dividerWidth: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Layout managers other than a grid count as one column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Treats each item as one column wide. With 3 columns, positions 2, 5 and 8 get no right
        // gap.
        val lastColumn = spanCount == 1 || (position + 1) % spanCount == 0
        outRect.set(0, 0, if (lastColumn) 0 else dividerWidth, dividerWidth)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerWidth <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The right strip reaches bottom + dividerWidth, so it also fills the corner where the
            // two gaps meet.
            c.drawRect(child.right.toFloat(), child.top.toFloat(),
                (child.right + dividerWidth).toFloat(), (child.bottom + dividerWidth).toFloat(), paint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(),
                child.right.toFloat(), (child.bottom + dividerWidth).toFloat(), paint)
        }
    }
}
