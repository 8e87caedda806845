/*
 * Robolectric tests that drive ILivePushHttpUtils the way the live screen does, against a
 * BackendServer started before each test. Every SDK callback goes to one proxy, cb, which records
 * the order of calls and the first argument of each. Each test starts requests, awaits a condition
 * on got, and then checks the recorded value. Most tests log in first; one shows that room checks
 * give no callback without a login. The last test also plays the system's part for the message
 * service and checks that closeSocket unbinds it and leaves no receiver behind.
 */
package com.garvavia.pushsdk.utils;

import android.content.Context;
import android.content.Intent;

import com.garvavia.pushsdk.bean.MessageBean;
import com.garvavia.pushsdk.bean.MyLiveBean;
import com.garvavia.pushsdk.config.Configs;
import com.garvavia.pushsdk.interfaces.HttpRequestBackInterface;
import com.garvavia.pushsdk.interfaces.LiveComitPasswordAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveFirstAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveSecondAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveThirdAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LoginCallBackInterface;
import com.garvavia.pushsdk.interfaces.MessageCallBackInterface;
import com.garvavia.pushsdk.interfaces.SendMessagePhoneInterface;
import com.garvavia.pushsdk.interfaces.SocketTokenCallBackInterface;
import com.garvavia.pushsdk.service.LiveMessageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import backend.Streaming;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.unreachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The live SDK as LiveDetailActivity drives it, against the streaming part of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ILivePushHttpUtilsTest {

    /** Callbacks by name, in order, and the last argument each one got. */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * ConcurrentHashMap refuses null values, which is why the proxy stores an empty string for a
     * missing or null first argument; the unknown-room check relies on that value.
     */
    private final Map<String, Object> got = new ConcurrentHashMap<>();
    /**
     * One dynamic proxy implements all nine callback interfaces, so the same object is cast to
     * whichever one a call needs; every invocation is recorded under its method name and returns
     * null.
     */
    private final Object cb = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
            LoginCallBackInterface.class, LiveFirstAuthenticationCallBackInterface.class,
            LiveSecondAuthenticationCallBackInterface.class, LiveThirdAuthenticationCallBackInterface.class,
            LiveComitPasswordAuthenticationCallBackInterface.class, SocketTokenCallBackInterface.class,
            MessageCallBackInterface.class, HttpRequestBackInterface.class, SendMessagePhoneInterface.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
                got.put(method.getName(), args == null || args[0] == null ? "" : args[0]);
                return null;
            });
    private BackendServer backend;
    private Context ctx;
    private ILivePushHttpUtils push;

    @Before
    public void setUp() {
        backend = BackendServer.start();
        ctx = RuntimeEnvironment.getApplication();
        push = ILivePushHttpUtils.newInstance();
        // Clearing the user, session and httputils makes each test start logged out, whatever the
        // SDK instance held before.
        push.setmLoginUserBean(null);
        push.setSessionId(null);
        push.httputils = null;
        push.setInit((HttpRequestBackInterface) cb);
    }

    private void login() {
        push.loginpawss(ctx, "13800000000", "YOUR_PASSWORD", (LoginCallBackInterface) cb);
        await(() -> got.containsKey("backLogin"));
    }

    @Test
    public void passwordLoginThenLiveChecksYieldTheRoomsRtmpAddress() {
        login();
        // The three checks are started back to back and awaited together; the third delivers a
        // MyLiveBean whose RTMP address ends with room id 3001.
        push.liveFirstAuthentication(ctx, "3001", "imei", (LiveFirstAuthenticationCallBackInterface) cb);
        push.liveSecondAuthentication(ctx, "3001", "imei", (LiveSecondAuthenticationCallBackInterface) cb);
        push.liveThirdAuthentication(ctx, "3001", "imei", (LiveThirdAuthenticationCallBackInterface) cb);
        await(() -> got.keySet().containsAll(Arrays.asList(
                "backFirstAuthentication", "backSecondAuthentication", "backThirdAuthentication")));
        assertEquals("rtmp://live.streaming.example/live/3001", ((MyLiveBean) got.get("backThirdAuthentication")).getRtmpAddr());
    }

    @Test
    public void passwordRoomOpensOnlyAfterTheRightPassword() {
        login();
        // Room 3002 needs a password: before it is given, the third check fails with the room's
        // password page address as its argument.
        push.liveThirdAuthentication(ctx, "3002", "imei", (LiveThirdAuthenticationCallBackInterface) cb);
        await(() -> got.containsKey("backThirdAuthenticationError"));
        assertEquals("http://api.streaming.example/ilive/app/room/password.html?roomId=3002", got.get("backThirdAuthenticationError"));
        // After the password is committed, the same check succeeds with the room's RTMP address.
        push.liveCommitPassword(ctx, "3002", "8888", "imei", (LiveComitPasswordAuthenticationCallBackInterface) cb);
        await(() -> got.containsKey("backComitPasswordAuthentication"));
        push.liveThirdAuthentication(ctx, "3002", "imei", (LiveThirdAuthenticationCallBackInterface) cb);
        await(() -> got.containsKey("backThirdAuthentication"));
        assertEquals("rtmp://live.streaming.example/live/3002", ((MyLiveBean) got.get("backThirdAuthentication")).getRtmpAddr());
        // Dropping the earlier error makes the next await wait for the new one instead of passing
        // at once.
        got.remove("backThirdAuthenticationError");
        // An unknown room fails with no usable argument, which is recorded as the empty string.
        push.liveThirdAuthentication(ctx, "9999", "imei", (LiveThirdAuthenticationCallBackInterface) cb);
        await(() -> got.containsKey("backThirdAuthenticationError"));
        assertEquals("", got.get("backThirdAuthenticationError"));
    }

    @Test
    public void roomCallsBeforeLoginSendNothing() {
        // Without a login the room checks produce no callback at all, so the recorded calls are
        // only the two init callbacks and sendMobile, and the backend holds a code for the number.
        push.liveFirstAuthentication(ctx, "3001", "imei", (LiveFirstAuthenticationCallBackInterface) cb);
        push.liveThirdAuthentication(ctx, "3001", "imei", (LiveThirdAuthenticationCallBackInterface) cb);
        push.sendMessagePhone(ctx, "13800000000", "1", (SendMessagePhoneInterface) cb);
        await(() -> got.containsKey("sendMobile"));
        assertEquals(Arrays.asList("initDataOnStart", "initDataOnSuccess", "sendMobile"), calls);
        assertEquals(10000, got.get("initDataOnStart"));
        assertNotNull(backend.smsCodes.get("13800000000"));
    }

    @Test
    public void expiredSessionReachesOvertime() {
        login();
        // The session id is replaced with "expired" and httputils is cleared again as in setUp;
        // the third check must then end in the Overtime callback and never in success.
        push.setSessionId("expired");
        push.httputils = null;
        push.liveThirdAuthentication(ctx, "3001", "imei", (LiveThirdAuthenticationCallBackInterface) cb);
        await(() -> got.containsKey("backThirdAuthenticationOvertime"));
        assertFalse(got.containsKey("backThirdAuthentication"));
    }

    @Test
    public void networkFailureReachesFial() {
        // The login runs inside unreachable, and the test expects backLoginFial while backLogin
        // never arrives.
        unreachable(() -> {
            push.loginpawss(ctx, "13800000000", "YOUR_PASSWORD", (LoginCallBackInterface) cb);
            await(() -> got.containsKey("backLoginFial"));
        });
        assertFalse(got.containsKey("backLogin"));
    }

    @Test
    public void roomMessageArrivesAsChatMessage() throws Exception {
        login();
        push.getSocketToken(ctx, "3001", "imei", (SocketTokenCallBackInterface) cb);
        await(() -> got.containsKey("backSocketToken"));
        // Points the SDK's socket address at the message port from Streaming before
        // initSocketService is called.
        Configs.SOCKETURL = "127.0.0.1:" + Streaming.messagePort();
        push.initSocketService(ctx, (MessageCallBackInterface) cb);
        // The system's part: create the service the module bound and hand it the binding intent.
        Intent bound = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<LiveMessageService> service = Robolectric.buildService(LiveMessageService.class, bound).create().bind();
        // say is retried until it returns a positive count; the message must then come back
        // through chatMessage with the same text.
        await(() -> Streaming.say("3001", "王老师", "大家好") > 0);
        await(() -> got.containsKey("chatMessage"));
        assertEquals("大家好", ((MessageBean) got.get("chatMessage")).content);
        push.closeSocket(ctx);
        // After closeSocket, exactly one service connection has been unbound and no receiver is
        // left for the message action.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("org.feng.message_ACTION")).size());
        service.destroy();
    }
}
