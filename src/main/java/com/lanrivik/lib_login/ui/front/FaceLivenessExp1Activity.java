/*
 * Runs a face liveness check on top of the SDK's FaceLivenessActivity and returns two captured
 * face images as JPEG file paths. onCreate first fills ActivityStack.listeners with two random
 * actions. applyQualityConfig then copies quality thresholds and that action list into the SDK's
 * FaceConfig, so the random pick must come first. When the SDK reports a completed check,
 * selectResultPaths picks two base64 images from the result maps, and saveEyeImages writes them to
 * the external cache on an I/O thread. The path list is returned as the RESULT_OK extra "path",
 * after which the activity finishes.
 */
package com.lanrivik.lib_login.ui.front;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.lanrivik.lib_login.ui.front.model.QualityConfig;

import app.common.AppUtilsKt;
import app.common.ToastUtil;
import android.app.AlertDialog;
import app.state.ActivityStack;

import logging.Logger;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import com.baidu.idl.face.platform.listener.IInitCallback;

import com.baidu.idl.face.platform.model.ImageInfo;

import quality.QualityConfigManager;

import prefs.PreferenceHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FaceLivenessExp1Activity extends FaceLivenessActivity {

    /**
     * Intent extra key under which both the single path from showResultDialog and the path list
     * from saveEyeImages are returned.
     */
    private static final String SAVE_FILED_NAME = "path";
    /**
     * Preference key read in applyQualityConfig to choose the quality level; a value of -1 there
     * means nothing is stored.
     */
    private static final String SP_NAME = "quality_save";
    public AlertDialog alertDialog;

    /**
     * Holds the image-saving subscription so that onDestroy can dispose of it if the activity
     * closes before the files are written.
     */
    public Disposable disposable;

    /**
     * Clears ActivityStack.listeners and refills it with two actions drawn at random from five
     * candidates. Each chosen action is removed from the candidate list, so a later draw cannot
     * repeat it. For example, drawing index 2 takes HeadLeft and leaves four candidates for the
     * second draw. The else branch redraws after a collision and stops after the third one. Any
     * exception leaves whatever was added so far.
     */
    public final void randomizeLivenessTypes() {
        AppUtilsKt.setDarkStatusBar(this);
        ActivityStack.listeners.clear();
        try {
            Random random = new Random();
            List<LivenessTypeEnum> arrLiveType = new ArrayList<>();
            arrLiveType.add(LivenessTypeEnum.Mouth);
            arrLiveType.add(LivenessTypeEnum.HeadRight);
            arrLiveType.add(LivenessTypeEnum.HeadLeft);
            arrLiveType.add(LivenessTypeEnum.HeadUp);
            arrLiveType.add(LivenessTypeEnum.HeadDown);

            int count = 2;
            int index = 0;
            int errorCount = 0;
            for (int i = 0; i < count; i++) {
                index = random.nextInt(arrLiveType.size());
                if (!ActivityStack.listeners.contains(arrLiveType.get(index))) {
                    ActivityStack.listeners.add(arrLiveType.get(index));
                    arrLiveType.remove(arrLiveType.get(index));
                } else {
                    errorCount++;
                    i--;
                    if (errorCount > 2) {
                        break;
                    }
                }
            }

        } catch (Exception e) {
            return;
        }
    }

    /**
     * 百度sdk初始化
     */
    public final void initFaceSdk() {
        // If no quality config can be parsed, the SDK is not initialized and only an error is
        // logged; nothing here finishes the activity.
        if (!applyQualityConfig()) {
            ToastUtil.logger.error("初始化失败 = json配置文件解析出错");
            return;
        }

        FaceSDKManager.getInstance()
                .initialize(this, "your-license-id", "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initFailure(final int code, final String msg) {
                        // Finishing and logging are moved onto the UI thread before they run.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                ToastUtil.logger.error("初始化失败 = " + code + ", " + msg);
                            }
                        });
                    }

                    @Override
                    public void initSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before applyQualityConfig, which passes ActivityStack.listeners to the SDK as
        // the liveness action list.
        randomizeLivenessTypes();
        initFaceSdk();
        applyQualityConfig();
        ActivityStack.register(this,"FaceLivenessExp1Activity");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing keeps the subscriber from calling setResult or finish on a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);

        // Images are processed only when the status is OK and the inherited mIsCompletion flag is
        // set; any other status except the timeout gets no handling here beyond the base class
        // call.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            selectResultPaths(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            ToastUtil.logger.error("采集超时");
            finish();
        }

    }

    /**
     * The dialog is built once and then reused, so its button keeps the code and path from the
     * first call. Confirming returns the path as RESULT_OK only when code is 0 and path is
     * non-null, then always finishes. setCancelable(false) means the button is the only way out.
     */
    public final void showResultDialog(String title, String result, final int code, final String path) {
        if (alertDialog == null) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
            mBuilder.setTitle(title)
                    .setMessage(result)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            if (code == 0 && path != null) {
                                Intent i = new Intent();
                                i.putExtra(SAVE_FILED_NAME, path);
                                setResult(RESULT_OK, i);
                            }
                            finish();
                        }
                    });
            alertDialog = mBuilder.create();
            alertDialog.setCancelable(false);
        }
        alertDialog.dismiss();
        alertDialog.show();
    }

    /**
     * Decodes each base64 string and writes it as eye0.jpg, eye1.jpg and so on in the external
     * cache dir at JPEG quality 100, on Schedulers.io(). The path list arrives on the main thread.
     * Any exception while decoding or writing goes to the error consumer, which logs it and
     * finishes without setting a result.
     */
    public final void saveEyeImages(final ArrayList<String> paths) {
        disposable = Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                ArrayList<String> arr = new ArrayList<>();

                for (int i = 0; i < paths.size(); i++) {
                    Bitmap bitmap = decodeBase64Bitmap(paths.get(i));
                    // The file names are fixed per index, so each run overwrites the files of the
                    // previous run.
                    File file = new File(getExternalCacheDir(), "eye" + i + ".jpg");
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    arr.add(file.getPath());
                }
                emitter.onNext(arr);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> strings) throws Exception {
                        if (strings != null) {
                            Intent i = new Intent();
                            i.putExtra(SAVE_FILED_NAME, strings);
                            setResult(RESULT_OK, i);
                        }
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.logger.error("保存图片失败 = " + throwable);
                        finish();
                    }
                });
    }

    /**
     * Sorts the entries of both maps by the number after the second underscore in each key,
     * highest first. The first path is the top entry of base64ImageSrcMap (held in listDec). The
     * second path is its next entry, or, if that map has fewer than two entries, the top entry of
     * base64ImageCropMap (held in listSrc). A key with fewer than three underscore-separated
     * parts, or a non-numeric third part, makes the sort throw.
     */
    public final void selectResultPaths(HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        ArrayList<String> arr = new ArrayList<>();
        List<Map.Entry<String, ImageInfo>> listSrc = new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageCropMap.entrySet());

        if (base64ImageCropMap.size() > 0) {
            Collections.sort(listSrc, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> t0, Map.Entry<String, ImageInfo> t1) {
                    String src = t0.getKey().split("_")[2];
                    String dec = t1.getKey().split("_")[2];
                    // Comparing dec to src reverses the natural order, so larger values come
                    // first: keys whose third fields are 0.81 and 0.93 sort as 0.93, then 0.81.
                    return Float.valueOf(dec).compareTo(Float.valueOf(src));
                }
            });
        }

        List<Map.Entry<String, ImageInfo>> listDec = new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageSrcMap.entrySet());
        if (base64ImageSrcMap.size() > 0) {
            Collections.sort(listDec, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> t0, Map.Entry<String, ImageInfo> t1) {
                    String src = t0.getKey().split("_")[2];
                    String dec = t1.getKey().split("_")[2];
                    return Float.valueOf(dec).compareTo(Float.valueOf(src));
                }
            });
        }
        Logger.debug("--111111----------");
        String eyeLeftSrc = null;
        String eyeRightSrc = null;
        // If the source map is empty, eyeLeftSrc stays null.
        if (listDec.size() > 0) {
            eyeLeftSrc = listDec.get(0).getValue().getBase64();
        }

        if (listDec.size() > 1) {
            Logger.debug("------------22222222");
            eyeRightSrc = listDec.get(1).getValue().getBase64();
        } else {
            // This fallback takes the top crop entry and needs the crop map to be non-empty.
            eyeRightSrc = listSrc.get(0).getValue().getBase64();
        }
        arr.add(eyeLeftSrc);
        arr.add(eyeRightSrc);

        saveEyeImages(arr);
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        return FaceLivenessActivity.base64ToBitmap(base64);
    }


    @Override
    public void finish() {
        super.finish();

    }

    /**
     * Loads the quality thresholds for the level stored under quality_save, falling back to
     * ActivityStack.activityCount when nothing is stored. It copies them into the SDK's FaceConfig
     * along with fixed values for the other limits. It returns false without calling setFaceConfig
     * when QualityConfigManager yields no config.
     */
    public final boolean applyQualityConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        int actimage =(int)new PreferenceHelper(this).get(SP_NAME, -1);
        if (actimage==-1)
            actimage= ActivityStack.activityCount;
        QualityConfigManager manager = QualityConfigManager.getInstance();
        manager.init(getApplicationContext(), actimage);
        QualityConfig qualityConfig = manager.getConfig();
        if (qualityConfig == null)
            return false;
        config.setBlurnessValue(qualityConfig.getBlur());
        config.setBrightnessValue(qualityConfig.getMinIllum());
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum());
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
        config.setOcclusionMouthValue(1.0f);
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
        config.setOcclusionChinValue(1.0f);
        config.setHeadPitchValue(qualityConfig.getPitch());
        config.setHeadYawValue(qualityConfig.getYaw());
        config.setHeadRollValue(qualityConfig.getRoll());
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setEyeClosedValue(1.0f);
        config.setCacheImageNum(3);
        // This is the list filled by randomizeLivenessTypes, and the random count of 2 below
        // matches the two actions it picks.
        config.setLivenessTypeList(ActivityStack.listeners);
        config.setLivenessRandom(ActivityStack.running);
        config.setLivenessRandomCount(2);
        config.setSound(ActivityStack.connected);
        config.setScale(1.0f);
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);
        config.setTimeDetectModule(15000L);
        config.setFaceFarRatio(0.4f);
        config.setFaceClosedRatio(1.0f);
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    /**
     * Hides the background view from the base class, then calls onResume directly, which reruns
     * the base activity's resume logic outside the normal lifecycle.
     */
    public void hideBgAndResume() {
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        onResume();
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Calls onPause directly rather than through the lifecycle.
     */
    public final void pauseActivity() {
        onPause();
    }
}
