/*
 * Applies WebRTC frame adaptation parameters to one captured frame. A frame marked to drop
 * produces nothing. Otherwise the buffer is cropped and scaled and wrapped in a new frame, and
 * onFrameCaptured passes that frame to the VideoProcessor and then releases it.
 */
package app.chat.net;

import androidx.annotation.Nullable;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;
import org.webrtc.VideoProcessor.FrameAdaptationParameters;

public final class VideoFrameCropper {

  public static void onFrameCaptured(
      VideoProcessor videoProcessor, VideoFrame frame, FrameAdaptationParameters parameters) {
    final @Nullable VideoFrame cropped = cropFrame(frame, parameters);

    if (cropped != null) {
      videoProcessor.onFrameCaptured(cropped);
      // The cropped frame is released after it is handed on, which balances the buffer reference
      // it holds; the input frame is left to the caller.
      cropped.release();
    }
  }

  public static @Nullable VideoFrame cropFrame(
      VideoFrame frame, FrameAdaptationParameters parameters) {
    if (parameters.drop) {
      return null;
    } else {
      VideoFrame.Buffer outBuffer = frame.getBuffer().cropAndScale(
              parameters.cropX, parameters.cropY, parameters.cropWidth, parameters.cropHeight,
              parameters.scaleWidth, parameters.scaleHeight);
      // Rotation comes from the input frame, but the timestamp comes from parameters.timestampNs.
      return new VideoFrame(outBuffer, frame.getRotation(), parameters.timestampNs);
    }
  }

}
