/*
 * Generic envelope that Gson fills using the full parameterised type taken from JsonCallback, so
 * data is parsed directly as T and can be null.
 */
package come.best.matrixuni.tuoche.common.bean;

/** The backend's envelope: status "0" means OK. */
public class ResponseBean<T> {
    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
