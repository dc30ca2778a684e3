/*
 * Robolectric tests of the HTTP layer against a local ChatServer that is started before each test
 * and stopped after it. They cover several paths: callback delivery on the main thread, a
 * synchronous multipart upload, a posted JSON body, and the error texts produced for each kind of
 * failure. They also check that ApplyListLoader falls back to its cache once the server is gone,
 * and that a session refresh stores the current user and the friend remarks. Async results land in
 * AtomicReference holders that TestServer.waitFor polls before the assertions run.
 */
package app.chat.net;

import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.FileMsgSendReq;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.request.UploadMixImgReq;
import com.oblaria.httpclient.model.response.ApplyListResp;
import com.oblaria.httpclient.model.response.FileBean;
import com.oblaria.httpclient.model.response.FileInfoListBean;
import com.oblaria.httpclient.model.response.MailListResp;

import org.apache.http.conn.ConnectTimeoutException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLHandshakeException;

import app.chat.server.ChatServer;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paramsRequestIsFilteredByTheServerAndAnsweredOnTheMainThread() throws Exception {
        AtomicReference<MailListResp> reply = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        // According to the assertions, the server answers this query with exactly one friend,
        // remarkname "老张", and no groups.
        new MailListReq(null, "张").get(new HttpCallback<MailListResp>() {
            @Override
            public void onSuccess(MailListResp data) {
                // Compares the looper of the callback thread with the main looper, so the request
                // layer must post success back to the main thread.
                onMain.set(Looper.myLooper() == Looper.getMainLooper());
                reply.set(data);
            }
        });
        TestServer.waitFor(() -> reply.get() != null);
        assertTrue(onMain.get());
        assertEquals(1, reply.get().friends.size());
        assertEquals("老张", reply.get().friends.get(0).remarkname);
        assertEquals(0, reply.get().groups.size());
    }

    @Test
    public void fileRequestUploadsAndTheFileIsServedBack() throws Exception {
        // Writes a real 30x20 PNG into the cache directory so the upload has actual bytes to send.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // executeSync blocks and returns the HTTP code together with the parsed body, with no
        // callback.
        ResponseWrapper<BaseResp<FileInfoListBean>> reply = RequestExecutor.executeSync(new UploadMixImgReq("chat1", image.getPath()));
        assertEquals(200, reply.code());
        assertTrue(reply.body().isOk());
        assertEquals(30, reply.body().getData().file.width);
        // The bytes the server stored under the returned url must be exactly as long as the local
        // file.
        assertEquals(image.length(), server.stored(reply.body().getData().file.url).length);
    }

    @Test
    public void jsonRequestSendsItsBody() throws Exception {
        FileInfoListBean uploaded = new FileInfoListBean();
        uploaded.file = new FileBean();
        AtomicReference<String> reply = new AtomicReference<>();
        // The assertions tie the arguments to the sent JSON: "hello" becomes text, true becomes
        // merge and the one-item list becomes fileInfoList; the callback receives the uuid back.
        RequestExecutor.post(new FileMsgSendReq("chat1", true, "hello", "uuid-1", null, Collections.singletonList(uploaded)), new PostCallback<String>() {
            @Override
            public void onSuccess(String data) {
                reply.set(data);
            }
        });
        TestServer.waitFor(() -> reply.get() != null);
        assertEquals("uuid-1", reply.get());
        JsonObject sent = server.list("sentMessages").get(0).getAsJsonObject();
        assertEquals("hello", sent.get("text").getAsString());
        assertTrue(sent.get("merge").getAsBoolean());
        assertEquals(1, sent.getAsJsonArray("fileInfoList").size());
    }

    @Test
    public void failedCallReachesOnErrorWithTheFormattedText() throws Exception {
        AtomicReference<String> error = new AtomicReference<>();
        // Overriding path() sends the request to a route the server does not serve, so the 404
        // reaches onFailure as formatted text.
        new MailListReq(null, "x") {
            @Override
            public String path() {
                return "/mytio/missing.tio_x";
            }
        }.get(new HttpCallback<MailListResp>() {
            @Override
            public void onFailure(String message) {
                error.set(message);
            }
        });
        TestServer.waitFor(() -> error.get() != null);
        assertEquals("404错误 (v1.0)", error.get());
    }

    @Test
    public void applyListFallsBackToTheCacheWhenTheRequestFails() throws Exception {
        AtomicReference<ApplyListResp> live = new AtomicReference<>();
        new ApplyListLoader().loadApplyList(callback(live));
        TestServer.waitFor(() -> live.get() != null);

        // Stopping the server only after the live reply has arrived means the second load can only
        // be answered from data the first one left behind.
        server.stop();
        AtomicReference<ApplyListResp> cached = new AtomicReference<>();
        new ApplyListLoader().loadApplyList(callback(cached));
        TestServer.waitFor(() -> cached.get() != null);
        for (ApplyListResp reply : new ApplyListResp[]{live.get(), cached.get()}) {
            assertEquals(10005, reply.list.get(0).uid);
            assertEquals("赵强", reply.list.get(0).nick);
            assertEquals("我是赵强", reply.list.get(0).greet);
        }
    }

    @Test
    public void sessionRefreshLoadsTheCurrentUserAndTheRemarks() throws Exception {
        SessionManager.getInstance().refresh();
        // A nonzero id shows the user has been loaded; the remark rows get a separate wait because
        // they are written on their own.
        TestServer.waitFor(() -> EmojiConfig.getCurrentUserId() != 0);
        assertEquals(10001, EmojiConfig.getCurrentUserId());
        assertEquals("小明", EmojiConfig.getMyNickName());
        TestServer.waitFor(() -> ChatDatabase.getDaoSession().getRemarkFriendTableDao().count() == 1);
        assertEquals("老张", ChatDatabase.getDaoSession().getRemarkFriendTableDao().load("10002").getRemarkname());
    }

    @Test
    public void errorTextsNameEachKindOfFailure() {
        // A wrapper with no throwable gives a fixed text without the version suffix that every
        // other case carries.
        assertEquals("没有错误消息", ErrorMessageFormatter.formatErrorMessage(ResponseWrapper.error(null, null)));
        assertEquals("网络错误 (v1.0)", format(new HttpException(500, "x")));
        assertEquals("网络连接异常，请检测网络是否连接 (v1.0)", format(new ConnectException()));
        assertEquals("未知主机异常，请求联系客服处理 (v1.0)", format(new UnknownHostException()));
        assertEquals("连接超时 (v1.0)", format(new ConnectTimeoutException()));
        // Both kinds of timeout map to the same text.
        assertEquals("连接超时 (v1.0)", format(new SocketTimeoutException()));
        assertEquals("证书验证异常 (v1.0)", format(new SSLHandshakeException("x")));
        assertEquals("解析异常 (v1.0)", format(new JsonParseException("x")));
        assertEquals("文件流太大 (v1.0)", format(new StreamResetException(ErrorCode.CANCEL)));
        // An unrecognised exception falls back to its own message plus the suffix.
        assertEquals("其他 (v1.0)", format(new IllegalStateException("其他")));
    }

    private static String format(Throwable e) {
        return ErrorMessageFormatter.formatErrorMessage(ResponseWrapper.error(e, null));
    }

    /**
     * Only success is recorded; a failure leaves the holder null, so it shows up only as the wait
     * never being met.
     */
    private static BasePresenter.ResultCallback<ApplyListResp> callback(AtomicReference<ApplyListResp> result) {
        return new BasePresenter.ResultCallback<ApplyListResp>() {
            @Override
            public void onSuccess(ApplyListResp data) {
                result.set(data);
            }

            @Override
            public void onFailure(String message) {
            }
        };
    }
}
