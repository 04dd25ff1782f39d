/*
 * Declares one stage of audio processing: configure takes an input format and returns the output
 * format or throws when the format is unhandled, buffers go in through queueInput and come back
 * through getOutput, and applyOffset maps positions.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import androidx.media3.common.audio.AudioProcessor;

public interface AudioBufferProcessor {

  /** Empty direct buffer in native byte order. */
  ByteBuffer EMPTY_BUFFER =
      ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

  AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException;

  boolean isActive();

  /** Returns the position unchanged unless overridden. */
  default long applyOffset(long positionUs) {
    return positionUs;
  }

  void queueInput(ByteBuffer inputBuffer);

  void signalEndOfInput();

  ByteBuffer getOutput();

  boolean isEnded();

  void flush();

  void reset();
}
