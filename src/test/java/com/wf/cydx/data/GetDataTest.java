package com.wf.cydx.data;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GetDataTest {

    private BackendServer backend;
    private JSONObject success;
    private String error;

    @Before
    public void setUp() {
        backend = BackendServer.start();
    }

    private DataCallBack callback() {
        return new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                success = jsonObject;
            }

            @Override
            public void onError(String errorMsg) {
                error = errorMsg;
            }
        };
    }

    @Test
    public void goodLoginReachesOnSuccessWithUser() throws Exception {
        GetData.getInstance().login("13800000001", "123456", null, callback());
        await(() -> success != null || error != null);
        assertNull(error);
        assertEquals("u1001", success.getJSONObject("user").getString("user_ID"));
        assertEquals("1", success.getString("completion"));
        assertEquals("0", success.getString("must"));
    }

    @Test
    public void wrongPasswordReachesOnErrorWithServerMessage() {
        GetData.getInstance().login("13800000001", "bad", null, callback());
        await(() -> success != null || error != null);
        assertNull(success);
        assertEquals("用户名或密码错误", error);
    }

    @Test
    public void replyOutsideTheEnvelopeReachesOnErrorWithFormatMessage() {
        backend.nextRawReply = "<html>gateway</html>";
        GetData.getInstance().getVersion(callback());
        await(() -> success != null || error != null);
        assertNull(success);
        assertEquals("数据格式错误，请检查状态码是否正确", error);
    }

    @Test
    public void registerNeedsTheSmsCodeThenLogsIn() throws Exception {
        GetData.getInstance().getCode("13900000009", "01", callback());
        await(() -> success != null);
        success = null;
        GetData.getInstance().reg("13900000009", "000000", "pw", null, null, null, null, callback());
        await(() -> error != null);
        assertEquals("验证码错误", error);
        String code = backend.smsCodes.get("13900000009");
        GetData.getInstance().reg("13900000009", code, "pw", null, null, null, null, callback());
        await(() -> success != null);
        success = null;
        GetData.getInstance().login("13900000009", "pw", null, callback());
        await(() -> success != null);
        assertEquals("13900000009", success.getJSONObject("user").getString("username"));
    }
}
