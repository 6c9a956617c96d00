/*
 * Runnable that performs one of four posted actions, chosen by kind. It updates a
 * ScrollableController, hides the page number of a PdfRendererView, calls b on a
 * DeferrableSurface, or, for any other kind, finishes a step logged as OpenCameraConfigAndClose on
 * a w.e0_2 object, branching on the ordinal of its e field.
 */
package app.home

import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import com.rajat.pdfviewer.PdfRendererView
import ru.sylavan.app.presentation.main.general.home.ScrollableController

/**
 * Runs one of several posted actions on [target], chosen by [kind].
 */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    public override fun run() {
        // Each branch casts target without checks, so kind must match the object that was passed
        // in.
        when (kind) {
            0 -> (target as ScrollableController).update()
            1 -> {
                val view = target as PdfRendererView
                // GONE hides the page number and also removes it from layout.
                view.pageNo.visibility = View.GONE
            }
            2 -> (target as DeferrableSurface).b()
            else -> {
                val camera = target as w.e0_2
                // Both flags are cleared before any of the branches below run.
                camera.y_3 = false
                camera.x = false
                camera.t("OpenCameraConfigAndClose is done, state: " + camera.e, null)
                // Ordinals 1 and 5 take the last branch, ordinal 7 goes to the check on l, and any
                // other ordinal only logs a message.
                val ordinal = camera.e.ordinal
                if (ordinal != 1 && ordinal != 5) {
                    if (ordinal != 7) {
                        camera.t("OpenCameraConfigAndClose finished while in state: " + camera.e, null)
                    } else {
                        val errorCode = camera.l
                        // A nonzero l is logged as text built by w.e0_2.v and is followed by i.b.
                        // A zero l leads to J(false).
                        if (errorCode != 0) {
                            camera.t("OpenCameraConfigAndClose in error: " + w.e0_2.v(errorCode), null)
                            camera.i.b()
                        } else {
                            camera.J(false)
                        }
                    }
                } else {
                    // Whether q is empty is passed in before u runs.
                    y5.g_2.f(null, camera.q.isEmpty())
                    camera.u()
                }
            }
        }
    }

}
