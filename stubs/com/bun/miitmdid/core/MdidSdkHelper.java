// Stands in for the MSA OAID SDK's entry point; the device's OAID is the setting msa.oaid (unset: not supported).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    private static String cert;

    /** Takes the app's PEM certificate; false when it is empty. */
    public static boolean InitCert(Context context, String pem) {
        cert = pem;
        return pem != null && !pem.isEmpty();
    }

    /** Answers the listener at once; returns 0, or -1 without a certificate. */
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (cert == null || cert.isEmpty()) return -1;
        final String oaid = System.getProperty("msa.oaid", "");
        listener.onSupport(new IdSupplier() {
            public boolean isSupported() {
                return !oaid.isEmpty();
            }

            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
