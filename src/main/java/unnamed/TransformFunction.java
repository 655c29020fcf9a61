/*
 * Async transform that ignores its input and returns the future from opening a session through the
 * preference writer's opener.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class TransformFunction implements AsyncTransform {
    public final PreferenceWriter preferenceWriter;

    public TransformFunction(PreferenceWriter preferenceWriter) {
        this.preferenceWriter = preferenceWriter;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return ((SessionOpener) this.preferenceWriter.opener).openSession();
    }
}
