/*
 * Applies face beautification to video frames through native code, acting as two observers: a
 * texture observer that runs a GPU filter on each frame, and a detect observer that runs face
 * detection on raw image data. The constructor loads the native library and copies the "models"
 * asset tree to external storage, so the detector can read it from a file path. Both native
 * handles are created on the first frame of their callback. Settings and the on/off flag given
 * before that are kept in fields and pushed once a handle exists. Handles are released in
 * onTextureDestroy and finalize.
 */
package com.taobao.android.alimedia;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

public class AliTaoBeautify implements ALI_RTC_INTERFACE.AliTextureObserver,ALI_RTC_INTERFACE.AliDetectObserver {
    /**
     * External storage root directory path.
     */
    private static String SD_DIR;
    
    static {
        // Computed once at class load with a trailing separator, so callers can append a relative
        // path directly, as in SD_DIR + "models/".
        final File sdcard = Environment.getExternalStorageDirectory();
        SD_DIR = sdcard.getPath() + File.separator;
    }
    
    /**
     * Native filter handle, where 0 means not created yet or already destroyed. Setters only push
     * values to native code while it is nonzero.
     */
    private long beautifyHandle = 0;
    /**
     * Native face-detector handle, created on the first onData call and released only in finalize.
     */
    private long detectHandle = 0;

    /**
     * Cached setting values, all starting at 0, which setDefaultParams replays onto each newly
     * created filter so values set before the first frame still take effect.
     */
    private float defaultCutFace = 0;
    private float defaultThinFace = 0;
    private float defaultLongFace = 0;
    private float defaultLowerJaw = 0;

    private float defaultForehead = 0;

    private float defaultBigEye = 0;
    private float defaultEyeAngle1 = 0;
    private float defaultCanthus = 0;
    private float defaultEyeAngle2 = 0;

    private float defaultThinNose = 0;
    private float defaultNosewing = 0;
    private float defaultNasalHeight = 0;

    private float defaultMouthWidth = 0;
    private float defaultMouthHigh = 0;

    private float defaultSkinWhitening = 0;
    private float defaultSkinBuffing = 0;
    private float defaultSharpen = 0;

    private Context mContext;

    /**
     * Last state requested through filterOn, applied to any handle created later.
     */
    private boolean beautyOn = false;

    private AssetManager assetManager;

    /**
     * The library must load before setDebugOn, which is native. copySelf runs synchronously, so
     * the first construction does file I/O on the calling thread.
     */
    public AliTaoBeautify(Context context) {
        System.loadLibrary("tao_alimedia");
        mContext = context;
        assetManager = mContext.getAssets();
        copySelf(context, "models");
        setDebugOn(false);
    }

    /**
     * Maps each of the 14 enum constants to its cache field. A null type matches no branch, so
     * nothing is stored.
     */
    private void setLocalParams(AliTaoBeautifyType type, float value) {
        if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeCutFace) {
            defaultCutFace = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeThinFace) {
            defaultThinFace = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeLongFace) {
            defaultLongFace = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeLowerJaw) {
            defaultLowerJaw = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeBigEye) {
            defaultBigEye = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeCanthus) {
            defaultCanthus = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeThinNose) {
            defaultThinNose = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeNosewing) {
            defaultNosewing = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeNasalHeight) {
            defaultNasalHeight = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeMouthWidth) {
            defaultMouthWidth = value;
        } else if (type == AliTaoBeautifyType.AliTaoFaceShapeTypeMouthHigh) {
            defaultMouthHigh = value;
        } else if (type == AliTaoBeautifyType.AliTaoEffectSkinWhitening) {
            defaultSkinWhitening = value;
        } else if (type == AliTaoBeautifyType.AliTaoEffectSkinBuffing) {
            defaultSkinBuffing = value;
        } else if (type == AliTaoBeautifyType.AliTaoEffectSharpen) {
            defaultSharpen = value;
        }
    }

    /**
     * Sends all 14 cached values with their native type codes. It does nothing while no filter
     * exists.
     */
    private void setDefaultParams() {
        if (beautifyHandle != 0) {
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeCutFace.GetBeautifyType(), defaultCutFace);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeThinFace.GetBeautifyType(), defaultThinFace);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeLongFace.GetBeautifyType(), defaultLongFace);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeLowerJaw.GetBeautifyType(), defaultLowerJaw);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeBigEye.GetBeautifyType(), defaultBigEye);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeCanthus.GetBeautifyType(), defaultCanthus);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeThinNose.GetBeautifyType(), defaultThinNose);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeNosewing.GetBeautifyType(), defaultNosewing);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeNasalHeight.GetBeautifyType(), defaultNasalHeight);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeMouthWidth.GetBeautifyType(), defaultMouthWidth);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoFaceShapeTypeMouthHigh.GetBeautifyType(), defaultMouthHigh);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoEffectSkinWhitening.GetBeautifyType(), defaultSkinWhitening);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoEffectSkinBuffing.GetBeautifyType(), defaultSkinBuffing);
            setFilterParam(beautifyHandle, AliTaoBeautifyType.AliTaoEffectSharpen.GetBeautifyType(), defaultSharpen);
        }
    }

    /**
     * Recursive copy from assets. Existing files are kept as they are, and existing directories are
     * walked again so that missing files get copied.
     */
    public void copySelf(Context context, String path) {
        // path is relative to both the asset root and SD_DIR. An existing regular file at the
        // destination is kept, even if the asset differs.
        final File file = new File(SD_DIR + path);
        if (file.isFile()) {
            return;
        }

        try {
            // A non-empty listing means path is an asset directory. An empty or null listing sends
            // path to the file-copy branch below.
            String fileNames[] = context.getAssets().list(path);

            if (fileNames != null && fileNames.length > 0) {
                file.mkdirs();
                for (String fileName : fileNames) {
                  
                    File temp = new File(SD_DIR + path + File.separator + fileName);
                    // Entries already present as files are skipped. Directories and missing
                    // entries recurse, so a partial earlier copy gets completed.
                    if (temp.exists() && !temp.isDirectory()) {
                    } else {
                        // Asset paths always use "/", while destination paths use File.separator.
                        copySelf(context, path + "/" + fileName);
                    }
                }
    
            } else {
                // The output file is opened before the asset. If opening the asset fails, the
                // catch below deletes the empty file just created.
                OutputStream myOutput = new FileOutputStream(SD_DIR + path);

                InputStream myInput = null;
                try {
                    myInput = context.getAssets().open(path);

                    int size = 8192;

                    byte[] buffer = new byte[size];
                    size = myInput.read(buffer);
                    // read returns -1 at end of stream, which ends the loop.
                    while (size > 0) {
                        myOutput.write(buffer, 0, size);
                        size = myInput.read(buffer);
                    }
                    myOutput.flush();
                } finally {
                    // The nested finally closes the output even if closing the input throws.
                    try {
                        if (myInput != null) {
                            myInput.close();
                        }
                    } finally {
                        myOutput.close();
                    }
                }
            }
        } catch (IOException e) {
            // Errors are logged and an incomplete file is removed, and the constructor continues
            // regardless.
            file.delete();
            e.printStackTrace();
        }
    }

    /**
     * The same flag drives both the filter and the detector, and it is stored first so handles
     * created afterwards get it.
     */
    public void filterOn(boolean on) {
        beautyOn = on;
        if (beautifyHandle != 0) {
            switchFilterOn(beautifyHandle, on);
        }
        if (detectHandle != 0) {
            switchDetectOn(detectHandle, on);
        }
    }

    /**
     * The value is cached and then forwarded unchanged, with no range check. With a null type and
     * a live filter, type.GetBeautifyType() throws a NullPointerException.
     */
    public void setBeautifyParam(AliTaoBeautifyType type, float value) {
        setLocalParams(type, value);
        if (beautifyHandle != 0) {
            setFilterParam(beautifyHandle, type.GetBeautifyType(), value);
        }
    }

    public void setDebugOn(boolean on) {
        debugOn(on);
    }

    //next for AliTextureObserver
    @Override
    public void onTextureCreate(String appUid, long classHandle) {
        
    }

    @Override
    public int onTexture(String appUid, int mInputTextureId, int mWidth, int mHeight, int mRotation, int format, long timeStamp) {
        // Only frames whose appUid is the empty string are filtered. Others return their input
        // texture id unchanged, and a null appUid throws here.
        if (appUid.equals("")){
            if (beautifyHandle == 0){
                // The filter is created once, from the first frame's size. Later frames reuse it
                // until onTextureDestroy resets the handle.
                beautifyHandle = initFilter(mWidth, mHeight, mInputTextureId, false, false, 0, format, assetManager);
                setDefaultParams();
                if (beautifyHandle != 0) {
                    switchFilterOn(beautifyHandle, beautyOn);
                }
            }
            // The returned texture id replaces the input one. This call is reached even when
            // initFilter returned 0.
            mInputTextureId = processFilterFrame(beautifyHandle, mInputTextureId, mWidth, mHeight, format, timeStamp);
        }
        return mInputTextureId;
    }

    @Override
    public void onTextureDestroy(String appUid) {
        // Resetting to 0 makes the next empty-uid frame build a fresh filter, which then gets the
        // cached settings again.
        destroyFilter(beautifyHandle);
        beautifyHandle = 0;
    }
    
    //next for AliDetectObserver
    @Override
    public long onData(long yuv,long unuse2,long unuse3, ALI_RTC_INTERFACE.AliRTCImageFormat format, int width,
        int height, int strideWidth, int unused1, int unused2,
        int rotation,long param) {
        if (detectHandle == 0) {
            // Reads the model directory copied by the constructor, so construction must have
            // finished first.
            detectHandle = initFace(SD_DIR + "models/");
            if (detectHandle != 0) {
                switchDetectOn(detectHandle, beautyOn);
            }
        }
        // The native result is returned to the observer as is.
        return processFaceFrame(detectHandle, yuv, width, height, rotation, format.getValue(), param, rotation);
    }
    
    /**
     * Runs only when the garbage collector finalizes this object. Both destroy calls are made even
     * when a handle is 0.
     */
    protected void finalize() {
        destroyFace(detectHandle);
        detectHandle = 0;

        destroyFilter(beautifyHandle);
        beautifyHandle = 0;
    }

    private native void debugOn(boolean debug);

    private native int processFilterFrame(long nativeHandle, int textureID, int w, int h, int degree, long timeStamp);

    private native long initFilter(int w, int h,
                                   int degree,
                                   boolean initBeautyFilte,
                                   boolean initAmazingFilter,
                                   int filterType,
                                   int filterHandle,
                                   AssetManager assetManager
    );

    private native void setFilterParam(long nativeHandle, int faceShapeType, float value);

    private native void switchFilterOn(long nativeHandle, boolean isOn);

    private native void destroyFilter(long nativeHandle);

    private native long initFace(String path);

    private native long processFaceFrame(long nativeHandle,
                                         long yuv,
                                         int width,
                                         int height,
                                         int isFront,
                                         int format,
                                         long param,
                                         int faceOri
    );

    private native void switchDetectOn(long nativeHandle, boolean isOn);

    private native void destroyFace(long nativeHandle);

}
