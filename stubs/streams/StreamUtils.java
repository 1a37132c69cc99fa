package streams;

import com.google.common.io.Closeables;

import java.io.InputStream;

/** Stand-in for the Mobile Ads SDK's stream helper; Guava's Closeables does the work. */
public final class StreamUtils {
    public static void closeQuietly(InputStream in) {
        Closeables.closeQuietly(in);
    }
}
