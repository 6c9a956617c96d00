/*
 * Gaussian blur through RenderScript's built-in blur intrinsic, created once against the inherited
 * context; each call sets the radius and input allocation, then runs the script into the output
 * allocation.
 */
package ru.sylavan.app.presentation.base.blur

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.ScriptIntrinsicBlur

class ScriptIntrinsicBlurRender(context: Context) : RSRender(context) {

    /**
     * U8_4 means the intrinsic works on pixels of four unsigned 8-bit channels, as in ARGB_8888
     * bitmaps.
     */
    val intrinsicBlur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs,
        Element.U8_4(rs)
    )

    /**
     * 使用Android自带的RenderScript进行高斯模糊
     */
    override fun blur(
        radius: Float,
        tmpIn: Allocation,
        tmpOut: Allocation
    ) {
        //设置模糊半径
        intrinsicBlur.setRadius(radius)
        //设置输入数据
        intrinsicBlur.setInput(tmpIn)
        //执行并将结果写入tmpOut中
        intrinsicBlur.forEach(tmpOut)
    }

    /**
     * Releases the inherited RenderScript context and also the intrinsic built from it.
     */
    override fun destory() {
        super.destory()
        intrinsicBlur.destroy()
    }

}
