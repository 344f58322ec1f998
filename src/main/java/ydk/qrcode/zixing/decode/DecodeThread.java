/*
 * Runs a ZXing MultiFormatReader on a thread with its own Looper. The constructor fixes the
 * formats and hints once. run installs the handler and then releases the latch, and getHandler
 * makes callers wait for that. Each frame sent in gets one reply on the capture side's current
 * handler, unless that handler is null at reply time.
 */
package ydk.qrcode.zixing.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import ydk.qrcode.zixing.android.ICaptureHandler;

/**
 * Decodes preview frames off the main thread. Message 1 decodes a frame (obj bytes, arg1 width,
 * arg2 height) and answers the capture handler with 3 (obj the Result) or 2 (nothing found);
 * message 5 ends the thread.
 */
public class DecodeThread extends Thread {
    private final ICaptureHandler captureHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(ICaptureHandler captureHandler, ResultPointCallback resultPointCallback) {
        this.captureHandler = captureHandler;
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        // A null config counts as bar codes enabled, so QR plus four one-dimensional formats are
        // tried. Only an explicit false limits decoding to QR.
        if (captureHandler.getZxingConfig() == null || captureHandler.getZxingConfig().isDecodeBarCode()) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // The reader reports candidate points to this callback while it decodes, on this thread.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        reader.setHints(hints);
    }

    public Handler getHandler() {
        try {
            // Blocks until run has created the handler. If the wait is interrupted, the interrupt
            // flag is restored and the handler may still be null.
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == 5) {
                    Looper.myLooper().quit();
                }
            }
        };
        // Counted down only after the handler field is set, so a getHandler that waits to the end
        // sees it.
        ready.countDown();
        Looper.loop();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop is the whole frame from 0,0. An IllegalArgumentException here is treated
            // like a frame with no code, so the reply is message 2.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // nothing readable in this frame
        } finally {
            // Reset after every attempt, found or not, so the next frame's decodeWithState starts
            // clean.
            reader.reset();
        }
        // Looked up for each frame rather than kept. With no handler on the capture side, the
        // outcome is dropped and no reply is sent.
        Handler target = captureHandler.getHandler();
        if (target == null) {
            return;
        }
        if (result != null) {
            Message.obtain(target, 3, result).sendToTarget();
        } else {
            Message.obtain(target, 2).sendToTarget();
        }
    }
}
