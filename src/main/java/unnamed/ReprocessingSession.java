/*
 * Holds the state of a camera reprocessing session, built from camera characteristics. The
 * constructor checks the device capabilities for reprocessing support, records whether a
 * CameraFeature is registered, and sets up a ReprocessingQueue with its own lock, a capacity of 3
 * and a presized pending deque. The stream, writer, processor and pending request start unset, and
 * closed and started start false.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

import java.util.ArrayDeque;

public final class ReprocessingSession
{
    public ZslStream zslStream;
    public final CameraCharacteristicsWrapper characteristics;
    public final ReprocessingQueue queue;
    public PendingRequest2 pendingRequest;
    public ImageWriter imageWriter;
    public FrameProcessor frameProcessor;
    public boolean closed;
    public boolean started;
    public boolean reprocessSupported;
    public boolean hasFeature;

    public ReprocessingSession(CameraCharacteristicsWrapper characteristicsWrapper)
    {
        closed = false;
        started = false;
        reprocessSupported = false;
        hasFeature = false;
        characteristics = characteristicsWrapper;
        // A null capabilities array counts as no reprocessing support.
        int[] capabilities = (int[])characteristicsWrapper.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean supported;
        if (capabilities != null)
        {
            // Linear scan that stops at the first match; for example {0, 4} fails at j=0, matches
            // at j=1 and gives true, while {0, 1} runs out and gives false.
            int i = capabilities.length;
            int j = 0;
            do
            {
                if (j < i)
                {
                    // 4 is the private reprocessing capability
                    if (capabilities[j] != 4)
                    {
                        j++;
                        continue;
                    }
                    supported = true;
                } else
                {
                    supported = false;
                }
                break;
            } while (true);
        } else
        {
            supported = false;
        }
        reprocessSupported = supported;
        // True only when the registry holds a CameraFeature entry.
        hasFeature = FeatureRegistry.instance.find(CameraFeature.class) != null;
        ThreadPoolConfig threadPoolConfig = new ThreadPoolConfig(5);
        ReprocessingQueue reprocessingQueue = new ReprocessingQueue();
        reprocessingQueue.lock = new Object();
        reprocessingQueue.capacity = 3;
        // The pending deque is presized from the capacity just set, so the two stay in step.
        int capacity = reprocessingQueue.capacity;
        reprocessingQueue.pending = new ArrayDeque<>(capacity);
        reprocessingQueue.config = threadPoolConfig;
        queue = reprocessingQueue;
    }
}
