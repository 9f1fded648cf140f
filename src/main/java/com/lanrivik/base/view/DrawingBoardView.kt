package com.lanrivik.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 手写签名板：手指划过的轨迹画成线，可清空，可取出白底的签名图
 */
class DrawingBoardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paths = mutableListOf<Path>()
    private var current: Path? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 8f
    }

    /**
     * Every stroke shares this paint, so earlier strokes are also redrawn at the new width.
     */
    fun setDrawWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
        invalidate()
    }

    /** 是否已经落笔（有签名） */
    fun isDown(): Boolean = paths.isNotEmpty()

    fun clear() {
        paths.clear()
        current = null
        invalidate()
    }

    /** 白底签名图，大小与画板相同 */
    val panelBitmap: Bitmap
        get() {
            // Width and height are 0 before layout, and createBitmap throws on 0, so a 1x1 white
            // image is returned then.
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            paths.forEach { canvas.drawPath(it, paint) }
            return bitmap
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paths.forEach { canvas.drawPath(it, paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A path is added on touch down, so a tap without movement already makes isDown
                // true.
                current = Path().apply { moveTo(event.x, event.y) }.also { paths.add(it) }
            }
            // Only the latest point of each move event is used; batched intermediate points are
            // skipped.
            MotionEvent.ACTION_MOVE -> current?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current = null
        }
        invalidate()
        // Consuming the down event is what makes the view receive the following move and up
        // events.
        return true
    }
}
