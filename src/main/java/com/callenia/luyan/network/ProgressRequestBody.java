/*
 * Wraps another OkHttp request body, passing through its type and length, and counts the bytes it
 * writes so that upload progress can be reported. Each writeTo call builds a fresh counting sink
 * between the delegate and OkHttp's sink, so the counters restart on every write attempt.
 */
package com.callenia.luyan.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that reports the share written so far, once per whole percent, to its listener
 * (on the writing thread).
 */
public final class ProgressRequestBody extends RequestBody {

    public interface Listener {
        void onProgress(int percent, long total);
    }

    private final RequestBody delegate;
    private final Listener listener;

    public ProgressRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once before writing; an unknown length (-1) or 0 makes every report 0
        // percent.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            // Counters live in the per-call sink, not the body, so a repeated writeTo starts again
            // from -1.
            long written;
            int last = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // With total 2000, a write reaching 750 bytes gives 750*100/2000 = 37; one large
                // write can jump several percent at once.
                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                if (percent != last) {
                    last = percent;
                    listener.onProgress(percent, total);
                }
            }
        });
        delegate.writeTo(counting);
        // The buffered wrapper holds the tail of the data until flushed, so without this flush the
        // last bytes, and the final percent, would never reach the sink.
        counting.flush();
    }
}
