/*
 * Creates a transform result for any task request, always with the DEFAULT transform mode, and
 * exposes the SRC_OVER blend mode.
 */
package app.graphics;

import android.graphics.BlendMode;

import media.TaskRequest;

import player.TransformConfig;
import player.TransformProvider;
import player.TransformResult;

public final class ViewTransformFactory implements TransformProvider {
    public static BlendMode srcOver() {
        return BlendMode.SRC_OVER;
    }

    @Override
    public TransformResult create(TaskRequest taskRequest) {
        return new TransformResult(taskRequest, TransformConfig.TransformMode.DEFAULT);
    }
}
