/*
 * Checks how the token-refresh client reacts when the backend says a token has expired, using a
 * local HTTP server that stands in for the backend. Each test scripts the server's replies in
 * order, builds the service the way the app's providers do, makes one blocking call and then
 * checks both the result and the requests the server saw. The server writes down each request's
 * path, token header and body, so a test can see which token each attempt carried. Setup sends the
 * client to this server through a system property, and teardown clears that property.
 */
package com.meltavex.owner.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltavex.owner.App;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.bean.UserInfoBean;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.module.ApiServiceFactory;
import app.di.module.NetworkModule;
import app.di.module.OkHttpClientFactory;
import app.di.module.RetrofitFactory;
import app.di.module.UtilsFactory;
import app.location2.LocationUtils;

/** The backend's expired-token answers: 4003 hands a new token, 4002 makes the app log in again. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshInterceptorTest {

    private HttpServer server;
    /**
     * One scripted reply per request, used in order; remove() throws when a test makes more
     * requests than it scripted.
     */
    private final Queue<String> answers = new ConcurrentLinkedQueue<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the property is set
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each entry reads "<path> token=<header> <body>", which is why the asserts compare
            // prefixes and substrings.
            requests.add(exchange.getRequestURI().getPath() + " token=" + exchange.getRequestHeaders().getFirst("token")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = answers.remove().getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so that a later test does not reach a server that has already stopped.
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    /** LoganSmartService as the app's providers build it: the token-refresh and signature client. */
    private static LoganSmartService smartService() {
        NetworkModule module = new NetworkModule();
        OkHttpClientFactory client = new OkHttpClientFactory(module, () -> null, new UtilsFactory(module, 3),
                new UtilsFactory(module, 4), new UtilsFactory(module, 0), 0);
        RetrofitFactory retrofit = new RetrofitFactory(module, new UtilsFactory(module, 1), client, 2);
        return (LoganSmartService) new ApiServiceFactory(module, retrofit, 3).get();
    }

    @Test
    public void newTokenIsSavedAndTheCallRepeated() {
        LocationUtils.saveToken("T1");
        // First reply: code 4003 with the new token T2 in dataEntity; the second reply answers the
        // repeated call.
        answers.add("{\"code\":4003,\"dataEntity\":\"T2\"}");
        answers.add("{\"code\":0,\"data\":[]}");

        assertEquals(0, smartService().getCommunityListRequest("13800000000").blockingFirst().getCode());

        assertEquals(2, requests.size());
        // Both attempts go to the same path; only the token header changes from T1 to T2.
        assertTrue(requests.get(0), requests.get(0).startsWith("/lg/wxcustomer/getComunityListByPhone/13800000000 token=T1"));
        assertTrue(requests.get(1), requests.get(1).startsWith("/lg/wxcustomer/getComunityListByPhone/13800000000 token=T2"));
    }

    @Test
    public void expiredLoginLogsInByPhoneAndRepeatsTheCall() {
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        LocationUtils.saveUserInfo(user);
        LocationUtils.saveToken("T1");
        answers.add("{\"code\":4002,\"message\":\"login expired\"}");
        // The login reply carries its token as a JSON string inside dataEntity, not as a nested
        // object.
        answers.add("{\"code\":0,\"dataEntity\":\"{\\\"token\\\":\\\"T3\\\"}\"}");
        answers.add("{\"code\":0,\"data\":[]}");

        assertEquals(0, smartService().getCommunityListRequest("13800000000").blockingFirst().getCode());

        assertEquals(3, requests.size());
        // The middle request is the phone login, and its body carries the appId and the phone
        // saved above.
        assertTrue(requests.get(1), requests.get(1).startsWith("/lg/wxcustomer/loginBy "));
        assertTrue(requests.get(1), requests.get(1).contains("\"appId\":\"YOUR_APP_ID\",\"phone\":\"13800000000\""));
        assertTrue(requests.get(2), requests.get(2).startsWith("/lg/wxcustomer/getComunityListByPhone/13800000000 token=T3"));
    }

    @Test
    public void expiredLoginWithNoUserStoredHandsTheAnswerOn() {
        // No user info is saved here, so there is no phone to log in with.
        LocationUtils.saveToken("T1");
        answers.add("{\"code\":4002,\"message\":\"login expired\"}");

        assertEquals(4002, smartService().getCommunityListRequest("13800000000").blockingFirst().getCode());
        // A single request shows that no login or retry was tried after the 4002 reply.
        assertEquals(1, requests.size());
    }
}
