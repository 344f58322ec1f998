/*
 * Tells dagger.android how to inject HelperFragment, an androidx Fragment: the nested subcomponent
 * is an AndroidInjector for it, and the @Binds @IntoMap method adds its Builder, keyed by
 * HelperFragment.class through the support FragmentKey, to the multibound map of fragment injector
 * factories. Lookup is by the fragment's class, so a component must include this module for the
 * fragment's injection to work.
 */
package com.melmedor.dagger;

import androidx.fragment.app.Fragment;

import com.melmedor.person_center.HelperFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module to bind injections with AndroidInjector
 */
@Module(subcomponents = MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.class)
public abstract class MainAllFragmentModule_ContributeHelperFragment {
    /**
     * Private because the module holds only abstract bindings that Dagger reads at compile time
     * and never instantiates.
     */
    private MainAllFragmentModule_ContributeHelperFragment() {
    }

    //@Binds：告诉dagger这是一个提供依赖的方法。
    //告诉Dagger将HelperFragmentSubcomponent作为提供动态类型的子组件的参数
    @Binds
    //@IntoMap:返回类型注入到Map中
    @IntoMap
    //@FragmentKey:HelperFragment注入器工厂被添加到Map，并作为key的键值
    @FragmentKey(HelperFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(HelperFragmentSubcomponent.Builder builder);

    //定义实现的AndroidInjector
    @Subcomponent
    public interface HelperFragmentSubcomponent extends AndroidInjector<HelperFragment> {
        // 使用公共的继承的builder
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HelperFragment> {
        }
    }

}
