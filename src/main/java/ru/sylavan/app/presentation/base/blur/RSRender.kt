/*
 * Adapts the bitmap blur contract to RenderScript: blur wraps both bitmaps in allocations, passes
 * them to the subclass's allocation-level blur, copies the result back into output, then destroys
 * both allocations. The RenderScript context is created on construction and released by destory.
 */
package ru.sylavan.app.presentation.base.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.RenderScript

abstract class RSRender(context: Context) : BaseRender {

    var rs: RenderScript? = RenderScript.create(context)

    override fun blur(
        radius: Float,
        input: Bitmap,
        output: Bitmap
    ) {
        val tmpIn = Allocation.createFromBitmap(rs, input)
        val tmpOut = Allocation.createFromBitmap(rs, output)
        blur(radius, tmpIn, tmpOut);
        // The subclass writes only into tmpOut, so without this copy output would keep its old
        // pixels.
        tmpOut.copyTo(output)
        //销毁
        tmpIn.destroy();
        tmpOut.destroy();
    }

    override fun destory() {
        rs?.destroy()
    }

    /**
     * 进行模糊的具体实现
     */
    abstract fun blur(radius: Float, tmpIn: Allocation, tmpOut: Allocation)
}
