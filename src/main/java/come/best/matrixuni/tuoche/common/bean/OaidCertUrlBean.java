/*
 * Single-field holder that Gson fills; it carries the certificate address as a string.
 */
package come.best.matrixuni.tuoche.common.bean;

public class OaidCertUrlBean {
    private String oaidCertUrl;

    public String getOaidCertUrl() {
        return oaidCertUrl;
    }
}
