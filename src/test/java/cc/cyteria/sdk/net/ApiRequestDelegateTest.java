/*
 * Posts to the edition endpoint through ApiRequestDelegate and checks what type the callback
 * receives, and on which thread it receives it. Recorder adds each result to the shared results
 * list but records null for anything delivered off the main thread. That way, an assertion on the
 * value also proves where the value arrived. post clears the list, fires a request, pumps the main
 * looper until one result is present, and returns that result.
 */
package cc.cyteria.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import backend.BackendStandIn;
import cc.cyteria.sdk.utils.HttpConstans;

import com.cyrinor.fyhs.Waits;
import com.cyrinor.fyhs.model.UpdateBean;

import java.io.File;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestDelegateTest {

    private static final String EDITION = "app_home/getAppEdition.dql";
    /**
     * Shared by every Recorder in this test. post clears it before each request, so index 0 always
     * belongs to the latest call.
     */
    private final List<Object> results = new ArrayList<>();

    /** Records null for what arrives off the main thread. */
    private class Recorder<T> extends ApiRequestCallBack<T> {
        @Override
        public void onSuccess(T obj) {
            // The value is kept only when this runs on the main looper. A delivery from a
            // background thread leaves null, which makes the casts or instanceof checks in the
            // test fail.
            results.add(Looper.myLooper() == Looper.getMainLooper() ? obj : null);
        }

        @Override
        public void onFailure(Request request, Exception e) {
            results.add(Looper.myLooper() == Looper.getMainLooper() ? e : null);
        }
    }

    private Object post(String path, ApiRequestCallBack<?> callBack) throws Exception {
        results.clear();
        new ApiRequestDelegate(RuntimeEnvironment.getApplication()).post(path, null, callBack);
        // Waits.until keeps draining the paused main looper, so results that background threads
        // post to it are actually delivered.
        Waits.until(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void parsesIntoCallbackTypeOnMainThread() throws Exception {
        BackendStandIn server = BackendStandIn.start(new File("stubs/backend/data.json"));
        // BASE_URL is a static field, so it must point at the backend before the first request is
        // built.
        HttpConstans.BASE_URL = server.baseUrl();
        // The empty braces create anonymous subclasses whose generic superclass keeps the type
        // argument at runtime. The typed Recorder receives an UpdateBean, while the raw one below
        // receives a JSONObject with the same version field.
        assertEquals("1.1.0", ((UpdateBean) post(EDITION, new Recorder<UpdateBean>() {})).getVersion());
        assertEquals("1.1.0", ((JSONObject) post(EDITION, new Recorder() {})).getString("version"));
        server.stop();
        // With the server stopped, the connection is refused. onFailure then runs on the main
        // thread with a ConnectException.
        assertTrue(post(EDITION, new Recorder<UpdateBean>() {}) instanceof ConnectException);
    }
}
