/*
 * Reads build-specific values from the application's manifest meta-data. Each getInstance call
 * asks the package manager again and wraps the resulting Bundle. The getters convert entries with
 * String.valueOf, so a missing key yields the text "null" rather than null.
 */
package come.best.matrixuni.tuoche.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The build's channel values, from the manifest's meta-data. */
public class ChannelUtil {
    private final Bundle meta;

    private ChannelUtil(Bundle meta) {
        this.meta = meta;
    }

    public static ChannelUtil getInstance(Context ctx) {
        try {
            return new ChannelUtil(ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup uses the app's own package name; this line only turns the checked
            // exception into an unchecked one.
            throw new RuntimeException(e);
        }
    }

    /**
     * String.valueOf turns any stored type into text; for example an Integer 100 becomes "100".
     */
    private String value(String key) {
        // A number in the manifest is kept as an Integer.
        return String.valueOf(meta.get(key));
    }

    public String getAppMarketSource() {
        return value("APP_MARKET_SOURCE");
    }

    public String getUmengAppKey() {
        return value("UMENG_APPKEY");
    }

    public String getChannel() {
        return value("UMENG_CHANNEL");
    }
}
