package app.chat.net;

import java.nio.ByteBuffer;

/**
 * Connection callbacks typed by the channel message class; onData receives raw bytes, while the
 * send and receive callbacks receive packets.
 */
public interface ConnectionListener<P extends ChannelMessage> {
    /**
     * 已经连接
     */
    void onConnected();

    /**
     * 链接出现异常
     *
     * @param ex 异常
     */
    void onError(Exception ex);

    void onStart();

    void onStop();

    /**
     * @param packet 数据包
     */
    void onSend(P packet);

    /**
     * @param packet 数据包
     */
    void onSent(P packet);

    /**
     * @param byteBuffer 字节数据
     */
    void onData(ByteBuffer byteBuffer);

    /**
     * @param packet 数据包
     */
    void onReceive(P packet);

    /**
     * @param packet 数据包
     */
    void onComplete(P packet);

    void onPause();
}
