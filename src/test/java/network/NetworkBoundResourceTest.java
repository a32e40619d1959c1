/*
 * Runs one home-info request end to end against a local HTTP server. The app's NetworkModule
 * builds the Gson, OkHttp client and Retrofit ApiService, HomeApiHolder is bound to them, and
 * HomeInfoRequest turns the reply into a Flowable. The server's handler records each request's
 * path and body, then answers with whatever JSON is in answer at that moment, so the test can
 * change the reply between calls. A success reply must come back as data and also be saved in
 * preferences, while an error envelope must surface as an ApiException.
 */
package network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiException;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.owner.bean.homeinfo.HomeInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.RequestInterceptor;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.module.NetworkModule;
import app.network.request.HomeApiHolder;
import app.network.request.HomeInfoRequest;
import okhttp3.logging.HttpLoggingInterceptor;

/** A request through NetworkBoundResource, ApiService and the app's OkHttp client to a local server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBoundResourceTest {

    private HttpServer server;
    /**
     * Written by the test before each request and read on the server's handler thread, hence
     * volatile.
     */
    private volatile String answer;
    /**
     * Filled from the server thread and read by the test thread; each entry is the path, a space,
     * then the raw request body.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and the real one is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = answer.getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // BackendUrl reads this property, so it must be set before the client is built in the
        // test; stopServer clears it again so later tests do not point at a stopped server.
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    @Test
    public void answerIsCachedAndErrorEnvelopeFails() {
        NetworkModule module = new NetworkModule();
        ApiService api = module.provideRetrofit(module.provideGson(),
                module.provideOkHttpClient(new HttpLoggingInterceptor(), new RequestInterceptor()))
                .create(ApiService.class);
        HomeApiHolder holder = new HomeApiHolder(App.instance);
        holder.bind(App.instance, api);
        Map<String, Object> params = new HashMap<>();
        params.put("A", "app_index");

        answer = "{\"code\":200,\"status\":\"success\",\"data\":{\"communityName\":\"Garden Court\"}}";
        BaseResponse<HomeInfoBean> response =
                new HomeInfoRequest(holder, App.instance, params).asFlowable().blockingFirst();
        assertEquals("Garden Court", response.getData().getCommunityName());
        assertEquals("Garden Court", PrefsUtil.Holder.INSTANCE
                .getPrefObject("KEY_HOME_INFO", App.instance.prefs, HomeInfoBean.class).getCommunityName());
        // Only the prefix is checked: the form body starts with the A field, and nothing after it
        // is pinned.
        assertTrue(requests.get(0), requests.get(0).startsWith("/app/index A=app_index"));

        // The same request is made again with an error envelope, served by the same running
        // server.
        answer = "{\"code\":4001,\"status\":\"fail\",\"message\":\"not logged in\"}";
        try {
            new HomeInfoRequest(holder, App.instance, params).asFlowable().blockingFirst();
            fail("the error envelope passed");
        } catch (RuntimeException e) {
            ApiException error = (ApiException) e.getCause();
            assertEquals(4001, error.getCode());
            assertEquals("not logged in", error.getInfo());
        }
    }
}
