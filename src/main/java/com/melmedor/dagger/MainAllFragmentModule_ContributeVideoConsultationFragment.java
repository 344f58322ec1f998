/*
 * Tells dagger.android how to inject VideoConsultationFragment, an androidx Fragment: the nested
 * subcomponent is an AndroidInjector for it, and the @Binds @IntoMap method adds its Builder,
 * keyed by VideoConsultationFragment.class through the support FragmentKey, to the multibound map
 * of fragment injector factories. The fragment's runtime class selects the factory, so a component
 * must include this module or injecting that fragment finds no entry.
 */
package com.melmedor.dagger;

import androidx.fragment.app.Fragment;

import com.melmedor.ui.VideoConsultationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module to bind injections with AndroidInjector
 */
@Module(subcomponents = MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.class)
public abstract class MainAllFragmentModule_ContributeVideoConsultationFragment {
    /**
     * Private because the module holds only abstract bindings that Dagger reads at compile time;
     * nothing creates an instance.
     */
    private MainAllFragmentModule_ContributeVideoConsultationFragment() {
    }

    //@Binds：告诉dagger这是一个提供依赖的方法。
    //告诉Dagger将VideoConsultationFragmentSubcomponent作为提供动态类型的子组件的参数
    @Binds
    //@IntoMap:返回类型注入到Map中
    @IntoMap
    //@FragmentKey:VideoConsultationFragment注入器工厂被添加到Map，并作为key的键值
    @FragmentKey(VideoConsultationFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(VideoConsultationFragmentSubcomponent.Builder builder);

    //定义实现的AndroidInjector
    @Subcomponent
    public interface VideoConsultationFragmentSubcomponent extends AndroidInjector<VideoConsultationFragment> {
        // 使用公共的继承的builder
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoConsultationFragment> {
        }
    }

}
