package come.best.matrixuni.tuoche.common.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Answer of OkUtil: the body parsed as T (the subclass's type argument). */
public abstract class JsonCallback<T> {
    /**
     * Subclasses must be direct and anonymous with a concrete argument, e.g. new
     * JsonCallback<ResponseBean<CommonBean>>() {}. Otherwise the cast or the lookup fails when the
     * callback is built.
     */
    final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    public abstract void onSuccess(T bean);

    protected void onError(Exception e) {
    }
}
