/*
 * One class serves as five different callbacks, and each constructor stores a target object that
 * only one interface method uses. The Observer writes a price into the premium screen. The
 * activity-result callback reports a delete outcome on the home screen and leaves edit mode. The
 * Function sends a transport request as a gzipped JSON POST and turns the reply into an
 * HttpResponse. The event receiver forwards analytics events. The billing listener publishes the
 * price of the "no_ad_id" product. Every method casts target to the type it expects, so each
 * method works only on an instance built with the matching constructor.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity;
import ab.mp4u.cutpastephoto.ui.activity.PremActivity;

import android.os.Bundle;
import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.arch.core.util.Function;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import kotlinx.coroutines.CompletableDeferred;
import crashlyticsinternal.AnalyticsEventForwarder;
import crashlyticsinternal.AnalyticsEventReceiver;
import transportinternal.CctTransportBackend;

/** Shared listener/callback handler for multiple app components (file delete result, premium price, transport requests, analytics events, billing). */
public final class MultiCallbackHandler implements ActivityResultCallback<ActivityResult>, Observer, Function, AnalyticsEventReceiver, SkuDetailsResponseListener {
    /**
     * Set by the constructor to 0, 1, 3, 5 or 6 according to the target type. The callback methods
     * cast target directly and do not branch on kind.
     */
    public final int kind;
    public final Object target;

    public MultiCallbackHandler(HomeActivity activity) {
        kind = 0;
        target = activity;
    }

    public MultiCallbackHandler(PremActivity premActivity) {
        kind = 1;
        target = premActivity;
    }

    public MultiCallbackHandler(AnalyticsEventForwarder receiver) {
        kind = 5;
        target = receiver;
    }

    public MultiCallbackHandler(CctTransportBackend backend) {
        kind = 3;
        target = backend;
    }

    public MultiCallbackHandler(app.purchase.PurchaseService purchaseService) {
        kind = 6;
        target = purchaseService;
    }

    /**
     * Calling this on an instance built for another target fails at the cast with a
     * ClassCastException.
     */
    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        PremActivity premActivity = (PremActivity) target;
        String price = (String) obj;
        Intrinsics.checkNotNullParameter(premActivity, "this$0");
        // A null price leaves the existing text in place. A price such as "1.99" is shown as "1.99
        // / forever".
        if (price == null) {
            return;
        }
        premActivity.getBinding().priceText.setText(Intrinsics.stringPlus(price, " / forever"));
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        HomeActivity homeActivity = (HomeActivity) target;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        String message;
        // Only RESULT_OK reloads the photo list. Either way a toast reports the result and edit
        // mode is turned off.
        if (result.getResultCode() == Activity.RESULT_OK) {
            homeActivity.getService().updatePhotoList();
            message = "File deleted successfully";
        } else {
            message = "File couldn't be deleted";
        }
        Toast.makeText(homeActivity, message, Toast.LENGTH_SHORT).show();
        homeActivity.getEditModeState().disableEditMode();
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        try {
            CctTransportBackend backend = (CctTransportBackend) target;
            CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
            Objects.requireNonNull(backend);
            Logging.d("CctTransportBackend", "Making request to: %s", request.url);
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend. Redirects are not followed here, so they can be returned to the caller
            // below.
            HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backend.readTimeout);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            boolean hasApiKey = true;
            String userAgent = String.format("datatransport/%s android/", "3.0.0");
            httpURLConnection.setRequestProperty("User-Agent", userAgent);
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = request.apiKey;
            // The X-Goog-Api-Key header is sent only when the request carries a non-null key.
            if (apiKey == null) {
                hasApiKey = false;
            }
            if (hasApiKey) {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            try {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                // The encoder writes the body through a buffered writer into the gzip stream. If a
                // write fails, the gzip stream and then the connection stream are closed, any
                // close error is added as suppressed, and the first error is rethrown.
                try {
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        DataEncoder encoder = backend.dataEncoder;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                        encoder.encode(request.requestBody, bufferedWriter);
                    } catch (Throwable writeError) {
                        try {
                            gzipOutputStream.close();
                        } catch (Throwable closeError) {
                            writeError.addSuppressed(closeError);
                        }
                        throw writeError;
                    }
                    gzipOutputStream.close();
                } catch (Throwable streamError) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable closeError) {
                            streamError.addSuppressed(closeError);
                        }
                    }
                    throw streamError;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException exception) {
                Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                return new CctTransportBackend.HttpResponse(500, null, 0L);
            } catch (EncodingException | IOException exception) {
                Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                return new CctTransportBackend.HttpResponse(400, null, 0L);
            }
            int responseCode = httpURLConnection.getResponseCode();
            Logging.d("CctTransportBackend", Intrinsics.stringPlus("Status Code: ", Integer.valueOf(responseCode)));
            Logging.d("CctTransportBackend", Intrinsics.stringPlus("Content-Type: ", httpURLConnection.getHeaderField("Content-Type")));
            Logging.d("CctTransportBackend", Intrinsics.stringPlus("Content-Encoding: ", httpURLConnection.getHeaderField("Content-Encoding")));
            // A 301, 302 or 307 skips to the Location handling below. Any other status that is not
            // 200 is returned with no body read and a wait of 0.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                if (responseCode != 200) {
                    return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                }
                CctTransportBackend.HttpResponse response;
                try (InputStream inputStream = httpURLConnection.getInputStream()) {
                    InputStream responseStream;
                    // The body is unwrapped from gzip only when the server labels it gzip.
                    // Otherwise it is read as plain JSON.
                    if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                        responseStream = new GZIPInputStream(inputStream);
                    } else {
                        responseStream = inputStream;
                    }
                    try {
                        // The wait before the next request is taken from the JSON reply's
                        // nextRequestWaitMillis and returned with the 200 status.
                        long value = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                        response = new CctTransportBackend.HttpResponse(responseCode, null, value);
                    } catch (Throwable readError) {
                        if (responseStream != null) {
                            try {
                                responseStream.close();
                            } catch (Throwable closeError) {
                                readError.addSuppressed(closeError);
                            }
                        }
                        throw readError;
                    }
                    if (responseStream != null) {
                        responseStream.close();
                    }
                }
                return response;
            }
            // The Location header becomes the redirect URL. If the header is missing, new URL
            // throws, and the outer catch rethrows that error.
            String headerField = httpURLConnection.getHeaderField("Location");
            return new CctTransportBackend.HttpResponse(responseCode, new URL(headerField), 0L);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The event is passed unchanged to the receiver held by the forwarder.
     */
    @Override // AnalyticsEventReceiver
    public void onEvent(String name, Bundle params) {
        ((AnalyticsEventForwarder) target).receiver.onEvent(name, params);
    }

    @Override // SkuDetailsResponseListener
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        app.purchase.PurchaseService purchaseService = (app.purchase.PurchaseService) target;
        Intrinsics.checkNotNullParameter(purchaseService, "this$0");
        // The billing result code is not examined, and a null list does nothing. Only the entry
        // with SKU "no_ad_id" is used.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) it.next();
                if (Intrinsics.areEqual(skuDetails.getSku(), "no_ad_id")) {
                    CompletableDeferred<String> priceState = purchaseService.getPriceState();
                    String price = skuDetails.getPrice();
                    Intrinsics.checkNotNullExpressionValue(price, "it.price");
                    // complete only succeeds on the deferred's first completion, so awaiting code
                    // sees the first price found. The LiveData, by contrast, receives every
                    // matching price.
                    priceState.complete(price);
                    purchaseService.getPriceLiveData().postValue(skuDetails.getPrice());
                }
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at run time and the original Throwable is
        // thrown unchanged. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)" so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
