/*
 * Exercises the GetData singleton against the test backend through a DataCallBack that only stores
 * the last success or error in fields. One test covers three reply cases: a success, a server-side
 * error message, and a raw non-JSON reply that is mapped to the fixed format message. The other
 * test runs two requests inside unreachable and expects each of them to end in an error.
 */
package com.wf.cydx.data;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.unreachable;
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
    public void stateGivesSuccessOrTheServersMessageAndAReplyOutsideTheEnvelopeTheFormatMessage() throws Exception {
        GetData.getInstance().getVersion(callback());
        // The wait accepts either field, so a request that lands in the wrong branch still ends
        // it, and the assertions below report which branch was taken.
        await(() -> success != null || error != null);
        assertNull(error);
        assertEquals(1, success.getInt("newVersion"));

        success = null;
        GetData.getInstance().getExaminationDetail("e0", callback());
        await(() -> success != null || error != null);
        assertNull(success);
        assertEquals("考试不存在", error);

        backend.nextRawReply = "<html>gateway</html>";
        GetData.getInstance().getVersion(callback());
        // error still holds the previous message here, so the wait ends only once that message
        // changes or a success arrives.
        await(() -> success != null || !"考试不存在".equals(error));
        assertNull(success);
        assertEquals("数据格式错误，请检查状态码是否正确", error);
    }

    @Test
    public void aNetworkFailureReachesTheCallersError() {
        unreachable(() -> {
            GetData.getInstance().getVersion(callback());
            await(() -> error != null);
            // Cleared between the two calls so that the second wait needs a fresh error.
            error = null;
            GetData.getInstance().getOOSURL("sign/1.png", "1", callback());
            await(() -> error != null);
        });
        assertNull(success);
    }
}
