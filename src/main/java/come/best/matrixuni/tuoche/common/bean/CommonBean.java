/*
 * Gson fills this version record from the data field of the version response; it has only getters,
 * so its values come from parsing alone. UpdateUtils compares the APK number with the installed
 * version code, and the wgt number with the code the caller passes in. It passes the forced flags
 * on unchanged as ints.
 */
package come.best.matrixuni.tuoche.common.bean;

/** The backend's app version record (the Android fields of the app's AppUpgradeData). */
public class CommonBean {
    private String androidVersionName;
    /**
     * Read with Long.parseLong in UpdateUtils, so when non-empty it must hold a plain integer such
     * as "13".
     */
    private String androidVersionNum;
    private String androidDownload;
    private int androidForcedUpgrade;
    private String wgtVersionName;
    /**
     * Parsed the same way as androidVersionNum and compared with the caller's current wgt code.
     */
    private String wgtVersionNum;
    private String wgtDownload;
    private String wgtAppId;
    private int wgtForcedUpgrade;
    private String upgradeLog;

    public String getAndroidVersionName() {
        return androidVersionName;
    }

    public String getAndroidVersionNum() {
        return androidVersionNum;
    }

    public String getAndroidDownload() {
        return androidDownload;
    }

    public int getAndroidForcedUpgrade() {
        return androidForcedUpgrade;
    }

    public String getWgtVersionName() {
        return wgtVersionName;
    }

    public String getWgtVersionNum() {
        return wgtVersionNum;
    }

    public String getWgtDownload() {
        return wgtDownload;
    }

    public String getWgtAppId() {
        return wgtAppId;
    }

    public int getWgtForcedUpgrade() {
        return wgtForcedUpgrade;
    }

    public String getUpgradeLog() {
        return upgradeLog;
    }
}
