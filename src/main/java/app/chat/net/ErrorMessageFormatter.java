/*
 * Turns the exception on a failed response into a short Chinese message for the user, tagged with
 * the app version name. Known network, timeout, certificate, parsing and stream-reset exceptions
 * get fixed texts, and any other exception type keeps its own message.
 */
package app.chat.net;

import android.net.ParseException;

import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.StreamResetException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ErrorMessageFormatter {
    /**
     * 格式化。
     * 此处做了特殊处理，当请求失败的时候，需要获取这个请求本身的状态码
     */
    public static <Data> String formatErrorMessage(ResponseWrapper<BaseResp<Data>> response) {
        Throwable exception = response.getException();
        String errorMessage = "没有错误消息";
        // With no exception, the default text is returned at once, without the version suffix.
        if (exception == null) {
            return errorMessage;
        }

        errorMessage = exception.getMessage();
        if (exception instanceof HttpException) {
            int code = response.code();
            // An HTTP failure shows its status code when there is one, so 404 gives 404错误; a code
            // of -1 falls back to the generic network text.
            if (code != -1) {
                errorMessage = code + "错误";
            } else {
                errorMessage = "网络错误";
            }
        } else if (exception instanceof ConnectException) {
            errorMessage = "网络连接异常，请检测网络是否连接";
        } else if (exception instanceof UnknownHostException) {
            errorMessage = "未知主机异常，请求联系客服处理";
        } else if (exception instanceof ConnectTimeoutException
                || exception instanceof SocketTimeoutException) {
            errorMessage = "连接超时";
        } else if (exception instanceof SSLHandshakeException) {
            errorMessage = "证书验证异常";
        } else if (exception instanceof JsonParseException
                || exception instanceof JSONException
                || exception instanceof ParseException) {
            errorMessage = "解析异常";
        } else if (exception instanceof StreamResetException) {
            errorMessage = "文件流太大";
        }

        // Every exception case reaches this line and gets the suffix, so a timeout gives 连接超时
        // followed by (v, the version name and a closing bracket.
        return errorMessage + " (v" + AppInfo.getVersionName() + ")";
    }
}
