package scanner

import e0.c1_2
import e0.t1_2
import g0.l_2
import k0.a_2
import ru.sylavan.app.presentation.scanner.main.ds.ScannerViewModelDS

/**
 * Общий обработчик для предпросмотра камеры.
 *
 * Если [target] — [ScannerViewModelDS], новые запросы Surface передаются в его состояние.
 * Если [target] — future с [l_2], [apply] дожидается его результата и возвращает следующий future.
 */
class SurfaceRequestListener(
    private val target: Any
) : c1_2.c_2, a_2<Void, Void> {

    /**
     * get() blocks the calling thread until the wrapped future completes, and throws if it failed.
     */
    override fun apply(input: Void?): bb.a_2<Void> {
        @Suppress("UNCHECKED_CAST")
        val future = target as bb.a_2<l_2>
        return future.get().b()
    }

    /**
     * Only valid when target is a ScannerViewModelDS; otherwise this cast throws.
     */
    override fun b(request: t1_2) {
        (target as ScannerViewModelDS).surfaceRequestHolder.updateSurfaceRequest(request)
    }
}
