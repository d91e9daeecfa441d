// Stands in for Honor's advertising id client; the id is the setting honor.adId (unset: the service is absent).
package com.hihonor.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static class Info {
        public String id;
        public boolean isLimit;
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        String id = System.getProperty("honor.adId");
        if (id == null) throw new IOException("Honor id service absent");
        Info info = new Info();
        info.id = id;
        return info;
    }
}
