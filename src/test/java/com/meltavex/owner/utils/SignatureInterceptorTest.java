/*
 * Verifies SignatureInterceptor against a local HttpServer that records each request's headers and
 * path and answers with code 0 and empty data. The backend URL system property points at this
 * server before Retrofit is built through RetrofitFactory, and it is cleared afterwards. One GET
 * and one POST are sent in turn. The GET is expected to be signed over its path, and the POST over
 * its JSON fields joined as key=value pairs with "&". Each signature is rebuilt from the request's
 * own timeMillis header.
 */
package com.meltavex.owner.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.meltavex.owner.App;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.model.request.EventListRequest;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.module.NetworkModule;
import app.di.module.RetrofitFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The backend's request signature: token and app id on every call, the signed text per method. */
@RunWith(RobolectricTestRunner.class)
public class SignatureInterceptorTest {

    private HttpServer server;
    /**
     * Copy-on-write lists, because the server's handler thread adds to them while the test thread
     * reads.
     */
    private final List<Headers> headers = new CopyOnWriteArrayList<>();
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back when the URL property is
        // set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            headers.add(exchange.getRequestHeaders());
            paths.add(exchange.getRequestURI().getPath());
            // A minimal success body, so each blockingFirst call returns instead of failing on the
            // response.
            byte[] body = "{\"code\":0,\"data\":[]}".getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    /**
     * Builds the expected signature: the text is Base64-encoded, then uppercased.
     */
    private static String signed(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(UTF_8)).toUpperCase(Locale.ROOT);
    }

    @Test
    public void getSignsItsPathAndPostItsJsonFields() {
        // The interceptor reads the token from prefs and sends it in the "token" header.
        PrefsUtil.Holder.INSTANCE.putPrefObject("KEY_TOKEN", "T1", App.instance.prefs, String.class);
        // Added as a network interceptor, so the headers it sets are the ones the server receives.
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new SignatureInterceptor()).build();
        Gson gson = new NetworkModule().provideGson();
        LoganSmartService service = ((Retrofit) new RetrofitFactory(new NetworkModule(), () -> gson, () -> client, 2)
                .get()).create(LoganSmartService.class);

        // blockingFirst waits for each response, so the GET is recorded at index 0 and the POST at
        // index 1.
        service.getCommunityListRequest("13800000000").blockingFirst();
        service.getWXEventList(new EventListRequest(2, 16, "13800000000", 1)).blockingFirst();

        assertEquals("/lg/wxcustomer/getComunityListByPhone/13800000000", paths.get(0));
        Headers get = headers.get(0);
        assertEquals("T1", get.getFirst("token"));
        assertEquals("YOUR_APP_ID", get.getFirst("appId"));
        // The GET signature text is the path, then the app secret string, then the timeMillis
        // value this request sent.
        assertEquals(signed("/lg/wxcustomer/getComunityListByPhone/13800000000YOUR_APP_SECRET"
                + get.getFirst("timeMillis")), get.getFirst("signature"));

        Headers post = headers.get(1);
        assertEquals("T1", post.getFirst("token"));
        // The POST signature text is the request fields as key=value pairs joined by "&", then the
        // secret string and timeMillis.
        assertEquals(signed("pageIndex=2&pageSize=16&phone=13800000000&type=1YOUR_APP_SECRET"
                + post.getFirst("timeMillis")), post.getFirst("signature"));
    }
}
