/*
 * Base API callback that captures, at construction, the type argument its subclass supplies, so
 * the expected result type is available at runtime as mType.
 */
package cc.cyteria.sdk.net;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

import org.json.JSONObject;

public abstract class ApiRequestCallBack<T> {

    public void onFailure(Request request, final Exception e) {
    }

    public abstract void onSuccess(final T obj);

    public Type mType;

    public ApiRequestCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * 获得含有泛型的类
     * @param subclass
     * @return
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass written without a type argument has a plain Class as superclass, so
        // JSONObject is the fallback.
        if (superclass instanceof Class) {
            return JSONObject.class;
        }
        // Only the direct superclass is read, so the type argument must be given by the immediate
        // subclass.
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // The first type argument is canonicalized into Gson's own Type form.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public void onFailure(String tag, ApiRequestCallBack callBack, final Request request) {
    }
}
