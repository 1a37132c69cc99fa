/*
 * Fetches an HTTP response from a remote cache for a t5_2 request and turns it into an r5_2, or
 * returns null when nothing usable comes back. b copies the request headers into two parallel
 * arrays, opens an nb whose connect callbacks complete an ls future, and chains ed0 onto that
 * future under a flag-set timeout. The resulting ParcelFileDescriptor holds an fj, which is read
 * back and mapped into the response. The connection field is replaced on every call and is also
 * handed to the callbacks through this.
 */
package app.ads;

import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.ed0;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.h8;
import com.google.android.gms.internal.ads.i01;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.kz0;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.nb;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.pe;
import com.google.android.gms.internal.ads.r5_2;
import com.google.android.gms.internal.ads.t5_2;
import com.google.android.gms.internal.ads.x5_2;

import runtime.AdsRuntime;

import streams.StreamUtils;

import settings.AdsSettings;

import logging.AdsLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import futures.FutureUtils;

/**
 * b casts the context field to Context, so only instances made with the Context constructor can
 * serve requests.
 */
public final class AdsAssetCache implements o5_2 {
    /**
     * Volatile because the nb is written here and read again right away, while the callbacks that
     * receive this may run on other threads.
     */
    public volatile Object connection;
    public final Object context;

    public AdsAssetCache(Context context) {
        this.context = context;
    }

    public AdsAssetCache() {
        Set<Object> copyOnWriteArraySet = new CopyOnWriteArraySet<>();
        this.context = copyOnWriteArraySet;
    }

    @Override
    public final r5_2 b(t5_2 request) {
        int length;
        AdsRuntime inst = AdsRuntime.instance;

        try {
            Map headerMap = request.c();
            String[] headerNames = new String[headerMap.size()];
            String[] headerValues = new String[headerMap.size()];

            length = 0;
            // Names and values share one index, so headerNames[i] always pairs with
            // headerValues[i], in the map's iteration order.
            for (Iterator iterator = headerMap.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                headerNames[length] = (String) entry.getKey();
                headerValues[length++] = (String) entry.getValue();
            }

            ej cacheRequest = new ej(request.k, headerNames, headerValues);
            // This only throws if the clock is null; the time itself comes from elapsedRealtime,
            // which keeps counting through deep sleep.
            inst.clock.getClass();
            long startTime = SystemClock.elapsedRealtime();
            ParcelFileDescriptor descriptor = null;

            try {
                // Future completed once the remote service is connected.
                ls connectedFuture = new ls();
                oz connectedCallback = new oz(this, connectedFuture, 11);

                ij failedCallback = new ij(connectedFuture, 0);

                nb cacheClient = new nb((Context)this.context, inst.looperProvider.c(),
                        connectedCallback, failedCallback, 1);

                // The field is set before q() is called, so callbacks built with this can already
                // reach this nb.
                this.connection = cacheClient;

                ((nb) this.connection).q();

                ed0 sendRequest = new ed0(cacheRequest);
                is executorService = js.a;
                // ed0 runs only after connectedFuture completes, on js.a, and its result is the
                // descriptor.
                kz0 descriptorFuture = FutureUtils.transformAsync(connectedFuture, sendRequest, executorService);
                // The flag pe.I3 gives the wait in milliseconds; for example, 500 bounds the wait
                // at half a second.
                int timeoutMs = ((Integer) AdsSettings.instance.flags.get(pe.I3)).intValue();

                i01 timedFuture = FutureUtils.withTimeout(descriptorFuture, timeoutMs, TimeUnit.MILLISECONDS, js.d);

                timedFuture.a(new h8(9, this), executorService);
                // Blocks the calling thread until the descriptor arrives or the chained future
                // fails.
                descriptor = (ParcelFileDescriptor) timedFuture.get();
            } catch (InterruptedException | ExecutionException exception) {
                // An interrupt or a failed future means no cached response, so the caller gets
                // null.
                return null;
            } finally {
                inst.clock.getClass();
                // Runs in finally, so the elapsed time is logged even on the null return above.
                AdsLog.debug("Http assets remote cache took " + (SystemClock.elapsedRealtime() - startTime) + "ms");
            }

            Parcelable.Creator<fj> creator = fj.CREATOR;

            // The descriptor holds a length-prefixed marshalled parcel.
            fj payload = null;
            if (descriptor == null) {
                AdsLog.warning("File descriptor is empty, returning null.");
            } else {
                // AutoCloseInputStream closes the descriptor when the stream is closed below.
                DataInputStream input = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(descriptor));
                byte[] bytes;
                int size;
                try {
                    // The first four bytes are a big-endian length; a prefix of 16 means 16 bytes
                    // of parcel follow.
                    size = input.readInt();
                    bytes = new byte[size];
                    input.readFully(bytes, 0, size);
                } catch (IOException exception) {
                    AdsLog.error("Could not read from parcel file descriptor", exception);
                    // bytes set to null skips unmarshalling, so payload stays null and b returns
                    // null.
                    size = 0;
                    bytes = null;
                } finally {
                    StreamUtils.closeQuietly(input);
                }
                if (bytes != null) {
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.unmarshall(bytes, 0, size);
                        // unmarshall leaves the position at the end, so it must be reset to 0
                        // before createFromParcel reads.
                        parcel.setDataPosition(0);
                        payload = creator.createFromParcel(parcel);
                    } finally {
                        parcel.recycle();
                    }
                }
            }

            if (payload == null) {
                return null;
            } else if (payload.i) {
                // Here fj reports an error, and payload.j is thrown as an x5_2 instead of building
                // a response.
                throw new x5_2(payload.j);
            } else if (payload.m.length != payload.n.length) {
                return null;
            } else {
                Map responseHeaders = new HashMap<>();
                // HashMap keeps only the last value for a repeated header name.
                for (length = 0; length < payload.m.length; ++length) {
                    responseHeaders.put(payload.m[length], payload.n[length]);
                }

                return new r5_2(payload.k, payload.l, responseHeaders, r5_2.a(responseHeaders), payload.o);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked x5_2, leaves b unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates; the return type
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
