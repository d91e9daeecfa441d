/*
 * Obtains device identifiers through the MSA OAID SDK in two steps. The constructor loads the
 * named native library. getDeviceIds then downloads the certificate text from certUrl, hands it to
 * InitCert and starts InitSdk. Results arrive only through AppIdsUpdater: onSupport comes from the
 * SDK with the id supplier, and onError comes when the download fails, the certificate is rejected
 * or InitSdk returns a non-zero code.
 */
package come.best.matrixuni.tuoche.common.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.IOException;

import come.best.matrixuni.tuoche.common.http.OkUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** The MSA OAID SDK: fetches the app's certificate from certUrl, then asks the SDK for the ids. */
public class OaidUtils {
    private final String certUrl;
    private final AppIdsUpdater updater;

    public OaidUtils(String certUrl, AppIdsUpdater updater, String libName) {
        this.certUrl = certUrl;
        this.updater = updater;
        try {
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError e) {
            // Without it the SDK reports its own failure.
            LogUtils.e("no native " + libName);
        }
    }

    public void getDeviceIds(Context ctx) {
        // The request runs on OkHttp's shared client, so onError and the SDK calls below happen on
        // OkHttp's thread, not the caller's.
        OkUtil.CLIENT.newCall(new Request.Builder().url(certUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("oaid cert failed: " + e);
                updater.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String pem;
                try (Response r = response) {
                    pem = r.isSuccessful() ? r.body().string() : "";
                }
                // Short-circuit order matters: InitSdk runs only after InitCert has accepted the
                // certificate.
                if (!MdidSdkHelper.InitCert(ctx, pem) || MdidSdkHelper.InitSdk(ctx, true, updater::onSupport) != 0) {
                    updater.onError();
                }
            }
        });
    }

    public interface AppIdsUpdater {
        void onSupport(IdSupplier idSupplier);

        void onError();
    }
}
