/*
 * Registers the app's native pieces with React Native. createNativeModules returns native modules,
 * each built with the application context, and createViewManagers returns view managers built
 * without it. Both methods make new instances and a new list on every call, so nothing is shared
 * between calls. The scale view manager added here is what makes ScaleView, backed by
 * ScaleProgress and ScaleShadowNode, usable from JavaScript.
 */
package com.melmedor.react.pack;

import com.valdaren.module_core.react.NativePopModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.melmedor.react.NoticeCacheModule;
import com.melmedor.react.module.AnimationViewManager;
import com.melmedor.react.module.BannerJumpModule;
import com.melmedor.react.module.BuglyModule;
import com.melmedor.react.module.CacheModule;
import com.melmedor.react.module.CheckPayDialogModule;
import com.melmedor.react.module.DataReCallModule;
import com.melmedor.react.module.EvaluateModule;
import com.melmedor.react.module.GrowingIOLocalModule;
import com.melmedor.react.module.HealthModule;
import com.melmedor.react.module.ImagePreviewModule;
import com.melmedor.react.module.JpushNoticeModule;
import com.melmedor.react.module.LiveModule;
import com.melmedor.react.module.LocalPushConfigModule;
import com.melmedor.react.module.LoginCallModule;
import com.melmedor.react.module.NPQuestionGuideModule;
import com.melmedor.react.module.NativeCallModule;
import com.melmedor.react.module.PayforModule;
import com.melmedor.react.module.PublishModule;
import com.melmedor.react.module.QRCodeViewManager;
import com.melmedor.react.module.QnPaySuccessModule;
import com.melmedor.react.module.SearchFilterModule;
import com.melmedor.react.module.ShoppingCartModule;
import com.melmedor.react.module.StatusBarModule;
import com.melmedor.react.module.YYJHAlbumModule;
import com.melmedor.react.module.banner.BannerViewManager;
import com.melmedor.react.module.bigimage.BigImageManager;
import com.melmedor.react.module.chart.PregnantWeightChatViewManager;
import com.melmedor.react.module.chart.YdkChartViewManager;
import com.melmedor.react.module.dateview.DateViewAndroidManager;
import com.melmedor.react.module.dateview.HourMinuteViewAndroidManager;
import com.melmedor.react.module.dateview.MonthViewAndroidManager;
import com.melmedor.react.module.image_scan.ScanViewManager;
import com.melmedor.react.module.input.InputModalModule;
import com.melmedor.react.module.pickview.PickViewAndroidManager;
import com.melmedor.react.module.radar.RadarViewManager;
import com.melmedor.react.module.ruler.RulerViewManager;
import com.melmedor.react.module.ruler.RulerViewNewManager;
import com.melmedor.react.module.scale.ScaleProgressViewManager;
import com.melmedor.react.module.viewpager.NativeAndroidViewPager;
import com.valdaren.discover.widget.comment_dialog.NPfoodInfo;
import com.valdaren.module_chat.react.AudioRecordViewManager;
import com.valdaren.module_chat.fake_chat.FakeChatMessageModule;
import com.valdaren.module_ui.location.LocationModule;
import com.valdaren.module_ui.widget.loading_animation.LoadingReactManager;
import com.valdaren.module_ui.widget.loading_animation.LoadingReactModule;
import com.valdaren.module_ui.widget.share.SharePopupModule;
import com.valdaren.module_video.react.VideoPlayerManager;
import com.valdaren.module_video.react.VideoSettingModule;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * React Native calls both methods while it sets up its bridge; a module or manager left out of
 * these lists can't be reached from JavaScript.
 */
public class NativeMainPackage implements ReactPackage {

    /**
     * Each module registers under the name it reports, and React Native rejects two modules
     * reporting the same name unless one allows overriding.
     */
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {

        // 注册 module
        List<NativeModule> modules = new ArrayList<>();
        // Every constructor runs here, when the package is read, and receives the
        // ReactApplicationContext passed to this call.
        modules.add(new StatusBarModule(reactContext));
        modules.add(new NativeCallModule(reactContext));
        modules.add(new HealthModule(reactContext));
        modules.add(new ImagePreviewModule(reactContext));
        modules.add(new LoginCallModule(reactContext));
        modules.add(new LocalPushConfigModule(reactContext));
        modules.add(new SharePopupModule(reactContext));
        modules.add(new YYJHAlbumModule(reactContext));
        modules.add(new ShoppingCartModule(reactContext));
        modules.add(new InputModalModule(reactContext));
        modules.add(new JpushNoticeModule(reactContext));
        modules.add(new NPfoodInfo(reactContext));
        modules.add(new VideoSettingModule(reactContext));
        modules.add(new GrowingIOLocalModule(reactContext));
        modules.add(new CacheModule(reactContext));
        modules.add(new BannerJumpModule(reactContext));
        modules.add(new QnPaySuccessModule(reactContext));
        modules.add(new LoadingReactModule(reactContext));
        modules.add(new DataReCallModule(reactContext));
        modules.add(new NativePopModule(reactContext));
        modules.add(new SearchFilterModule(reactContext));
        modules.add(new PayforModule(reactContext));
        modules.add(new NoticeCacheModule(reactContext));
        modules.add(new PublishModule(reactContext));
        modules.add(new BuglyModule(reactContext));
        modules.add(new CheckPayDialogModule(reactContext));
        modules.add(new NPQuestionGuideModule(reactContext));
        modules.add(new LiveModule(reactContext));
        modules.add(new EvaluateModule(reactContext));
        modules.add(new LocationModule(reactContext));
        modules.add(new FakeChatMessageModule(reactContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // 注册 View
        List<ViewManager> managers = new ArrayList<>();
        // Each manager is looked up by the name its getName returns, which becomes the component
        // name JavaScript uses.
        managers.add(new AnimationViewManager());
        managers.add(new QRCodeViewManager());
        managers.add(new DateViewAndroidManager());
        managers.add(new PickViewAndroidManager());
        managers.add(new MonthViewAndroidManager());
        managers.add(new HourMinuteViewAndroidManager());
        managers.add(new PickViewAndroidManager());
        managers.add(new YdkChartViewManager());
        managers.add(new VideoPlayerManager());
        // Registers the ScaleView component; its getShadowNodeClass makes React Native lay it out
        // with ScaleShadowNode.
        managers.add(new ScaleProgressViewManager());
        managers.add(new RulerViewManager());
        managers.add(new RadarViewManager());
        managers.add(new BigImageManager());
        managers.add(new LoadingReactManager());
        managers.add(new NativeAndroidViewPager());
        managers.add(new ScanViewManager());
        managers.add(new BannerViewManager());
        managers.add(new AudioRecordViewManager());
        managers.add(new RulerViewNewManager());
        managers.add(new PregnantWeightChatViewManager());

        return managers;
    }
}
