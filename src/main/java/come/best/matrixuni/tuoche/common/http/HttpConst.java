package come.best.matrixuni.tuoche.common.http;

/**
 * HOST is read once, when the class loads, so setting app.baseUrl later has no effect.
 */
public class HttpConst {
    /** Backend base address, no trailing slash; the setting app.baseUrl. */
    public static final String HOST = System.getProperty("app.baseUrl", "http://127.0.0.1:8765");
}
