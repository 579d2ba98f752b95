/*
 * Drives the real image loader under Robolectric and checks that its events reach the peer through
 * the implementor. Two loads run on one view, where the second cancels the first and then
 * completes. A load of a missing file fails with an I/O error. png writes real PNG files into a
 * temporary folder, and waitFor polls the peer's recorded calls while running the main looper.
 */
package mono.com.nostra13.universalimageloader.core.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import mono.RecordingPeer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingListenerImplementorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void registerPeers() {
        RecordingPeer.register();
    }

    private String png(String name, int width, int height) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
        return "file://" + file.getPath();
    }

    /**
     * Runs up to 200 rounds of 25 ms, about five seconds, each scanning calls for the event name
     * at index 0 and the URI at index 1. Idling the main looper runs callbacks that the loader
     * posted to the main thread.
     */
    private static List<Object> waitFor(RecordingPeer peer, String event, String uri) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (List<Object> call : peer.calls)
                if (call.get(0).equals(event) && call.get(1).equals(uri))
                    return call;
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError(event + " never reached the peer for " + uri + ": " + peer.calls);
    }

    @Test
    public void imageLoaderEventsReachThePeer() throws Throwable {
        ImageLoader loader = ImageLoader.getInstance();
        loader.init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        ImageLoadingListenerImplementor listener = new ImageLoadingListenerImplementor();
        // Read right after building the listener, while its peer is still the last one made.
        RecordingPeer peer = RecordingPeer.last();
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        String first = png("first.png", 40, 30);
        String second = png("second.png", 24, 12);
        String missing = "file://" + new File(folder.getRoot(), "missing.png").getPath();

        loader.displayImage(first, view, listener);
        loader.displayImage(second, view, listener);
        // Both started events are recorded before any wait, in display order.
        assertEquals(Arrays.asList(Arrays.asList("onLoadingStarted", first, view),
                Arrays.asList("onLoadingStarted", second, view)), peer.calls);

        // Displaying second on the same view cancels first, and the bitmap delivered for second
        // keeps the file's 24 by 12 size.
        assertSame(view, waitFor(peer, "onLoadingCancelled", first).get(2));
        List<Object> complete = waitFor(peer, "onLoadingComplete", second);
        Bitmap bitmap = (Bitmap) complete.get(3);
        assertEquals(Arrays.asList(24, 12), Arrays.asList(bitmap.getWidth(), bitmap.getHeight()));

        ImageView other = new ImageView(RuntimeEnvironment.getApplication());
        loader.displayImage(missing, other, listener);
        List<Object> failed = waitFor(peer, "onLoadingFailed", missing);
        assertSame(other, failed.get(2));
        assertEquals(FailReason.FailType.IO_ERROR, ((FailReason) failed.get(3)).getType());
    }
}
