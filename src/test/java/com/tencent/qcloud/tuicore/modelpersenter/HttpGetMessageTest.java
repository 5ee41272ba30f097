/*
 * Checks how HttpGetMessage hands each server answer to a ModelCallback or ends the session,
 * against a MockWebServer on the loopback address. One dispatcher, set up once for the class,
 * answers the endpoint paths with the shared answer field. Each test sets that field and fires one
 * request, either through send or directly. awaitAnswer then runs Robolectric's paused main looper
 * until calls grows past sent or the stored user id is empty. logIn runs before each test, and
 * again inside loops, so every request starts with a stored user id and token.
 */
package com.tencent.qcloud.tuicore.modelpersenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The rules HttpGetMessage applies to every answer, through the real HttpGetMessage, RetrofitUtil
 * and RetrofitInterface against a server on this machine. deleteByIds stands for every call of the
 * common pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpGetMessageTest {

    private static MockWebServer server;
    /** What the server answers to /deleteByIds and /LoginPw; /files/report.pdf is a small file, every other path gets 404. */
    private static volatile MockResponse answer;

    /** What reached the callback, in order: "success:msg", "failure:msg" or "error:message". */
    private final List<String> calls = new ArrayList<>();
    /**
     * A single instance reused by every send; each method appends a prefixed string, so tests
     * compare the whole sequence, order included.
     */
    private final ModelCallback<MsgBean> callback = new ModelCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean data) {
            calls.add("success:" + data.getMsg());
        }

        @Override
        public void onFailure(String err) {
            calls.add("failure:" + err);
        }

        @Override
        public void onError(String message) {
            calls.add("error:" + message);
        }
    };

    private Context context;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new MockWebServer();
        // The dispatcher runs on the server's own threads and reads answer, which the test thread
        // writes; the field's volatile keeps that write visible.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches only these paths followed by a query string, so any parameters sent in
                // the query do not affect which answer is returned.
                if (request.getPath().startsWith("/deleteByIds?") || request.getPath().startsWith("/LoginPw?")) {
                    return answer;
                }
                // An exact match for the download test; the body "%PDF-1.4" is 8 bytes, the file
                // length that test expects.
                if (request.getPath().equals("/files/report.pdf")) {
                    return new MockResponse().setBody("%PDF-1.4");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // on the port of the setting RetrofitUtil.BASE_URL is read from (pom.xml gives it to the tests)
        server.start(InetAddress.getLoopbackAddress(), HttpUrl.get(System.getProperty("chain.base.url")).port());
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    @Before
    public void logIn() {
        // Robolectric's application, so values stored through ShareUtils in one step can be read
        // back in the assertions.
        context = RuntimeEnvironment.getApplication();
        // the context the app's code reads its stored values through
        TUILogin.setAppContext(context);
        // awaitAnswer treats an empty stored user id as the sign that the answer ended the
        // session.
        ShareUtils.putString(context, ConstantUtil.USER_ID, "u1");
        ShareUtils.putString(context, ConstantUtil.ACCESS_TOKEN, "t1");
    }

    @Test
    public void codes200And666666ReachOnSuccess() {
        // Both codes arrive in an HTTP 200 reply; calls is cleared each pass so the singleton list
        // compares only that round.
        for (int code : new int[]{200, 666666}) {
            calls.clear();
            send(json(200, code, "ok"));
            awaitAnswer();
            assertEquals(Collections.singletonList("success:ok"), calls);
        }
    }

    @Test
    public void anotherCodeReachesOnFailureWithTheServersMsg() {
        send(json(200, 500, "no such card"));
        awaitAnswer();
        assertEquals(Collections.singletonList("failure:no such card"), calls);
        // A business failure leaves the session in place.
        assertEquals("u1", ShareUtils.getString(context, ConstantUtil.USER_ID, ""));
    }

    @Test
    public void code90001AndHttp401LogOutAndCallNothingBack() {
        // One pass sends code 90001 inside an HTTP 200 reply, the other an HTTP 401. logIn
        // restores the id and token the previous pass cleared; calls needs no clearing because it
        // stays empty.
        for (MockResponse response : Arrays.asList(json(200, 90001, "expired"), json(401, 401, "expired"))) {
            logIn();
            send(response);
            awaitAnswer();
            assertEquals("", ShareUtils.getString(context, ConstantUtil.USER_ID, ""));
            assertEquals("", ShareUtils.getString(context, ConstantUtil.ACCESS_TOKEN, ""));
            assertEquals(Collections.emptyList(), calls);
        }
    }

    @Test
    public void http404And5xxAndAFailedConnectionReachOnError() {
        send(json(404, 404, "not found"));
        awaitAnswer();
        send(json(502, 502, "bad gateway"));
        awaitAnswer();
        send(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        awaitAnswer();
        // The 404 and the dropped connection give the same message, and the 502 gives another; the
        // strings are compared exactly.
        assertEquals(Arrays.asList("error:网络请求失败", "error:服务器异常", "error:网络请求失败"), calls);
    }

    @Test
    public void anotherHttpStatusReachesOnFailureWithTheMsgOfItsBody() {
        send(json(400, 400, "bad request"));
        awaitAnswer();
        assertEquals(Collections.singletonList("failure:bad request"), calls);
    }

    @Test
    public void anotherHttpStatusWithAnEmptyBodyReachesOnError() {
        // The same status as the test above, but with no JSON body, so there is no msg to pass on
        // and onError gets the connection-failure message instead.
        send(new MockResponse().setResponseCode(400));
        awaitAnswer();
        assertEquals(Collections.singletonList("error:网络请求失败"), calls);
    }

    @Test
    public void aLoginAnsweredWithAnotherHttpStatusAndAnEmptyBodyReachesOnError() {
        // Sets answer and sent itself, because send only calls deleteByIds.
        answer = new MockResponse().setResponseCode(400);
        sent = calls.size();
        HttpGetMessage.getInstance().LoginPw(null, "lin", "secret1", "d1", new ModelCallback<LoginCodeBean>() {
            @Override
            public void onSuccess(LoginCodeBean data) {
                calls.add("success");
            }

            @Override
            public void onFailure(String err) {
                calls.add("failure:" + err);
            }

            @Override
            public void onError(String message) {
                calls.add("error:" + message);
            }
        });
        awaitAnswer();
        assertEquals(Collections.singletonList("error:网络请求失败"), calls);
    }

    @Test
    public void downFileOfAUrlWithoutAQueryKeepsTheFileUnderTheLastTenCharacters() {
        // A real Activity built through Robolectric's lifecycle is passed to downFile.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sent = calls.size();
        // "files/report.pdf" has 16 characters; the last ten are "report.pdf", the file name
        // checked below.
        HttpGetMessage.getInstance().downFile(activity, RetrofitUtil.BASE_URL + "files/report.pdf", new ModelCallback<File>() {
            @Override
            public void onSuccess(File file) {
                calls.add("success:" + file.getName() + ":" + file.length());
            }

            @Override
            public void onFailure(String err) {
                calls.add("failure:" + err);
            }

            @Override
            public void onError(String message) {
                calls.add("error:" + message);
            }
        });
        awaitAnswer();
        assertEquals(Collections.singletonList("success:report.pdf:8"), calls);
    }

    /**
     * The HTTP status and the body's code are set independently, e.g. json(200, 500, "no such
     * card") gives {"code":500,"msg":"no such card"}; msg is not escaped, so it must hold no quote
     * or backslash.
     */
    private static MockResponse json(int status, int code, String msg) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json")
                .setBody("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}");
    }

    /**
     * Size of calls when the current request was sent; awaitAnswer waits for calls to grow past
     * it.
     */
    private int sent;

    private void send(MockResponse response) {
        answer = response;
        sent = calls.size();
        // The id "7" is arbitrary; the dispatcher ignores the query.
        HttpGetMessage.getInstance().deleteByIds("7", callback);
    }

    /**
     * The request runs on an io thread and its answer is posted to the main looper, which
     * Robolectric holds paused: run it until the answer has been handled, that is a callback has
     * been called or the session has ended.
     */
    private void awaitAnswer() {
        // Fails the test after ten seconds without an answer, instead of looping forever.
        long deadline = System.currentTimeMillis() + 10_000;
        while (calls.size() == sent && !ShareUtils.getString(context, ConstantUtil.USER_ID, "").isEmpty()) {
            assertTrue("no answer handled", System.currentTimeMillis() < deadline);
            // Runs the tasks already queued on the main looper; the short sleep gives the io
            // thread time to post the answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final run of the main looper executes tasks still queued when the loop stops. For
        // example, a callback posted after the session ends would land in calls before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
