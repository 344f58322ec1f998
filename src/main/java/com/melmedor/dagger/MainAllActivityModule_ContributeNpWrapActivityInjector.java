/*
 * Tells dagger.android how to inject NpWrapActivity: the nested subcomponent is an AndroidInjector
 * for that activity, and the @Binds @IntoMap method adds its Builder, keyed by
 * NpWrapActivity.class, to the multibound map of activity injector factories. The dispatching
 * injector finds the factory in that map by the activity's class, so a component must include this
 * module for the activity's injection to work.
 */
package com.melmedor.dagger;

import android.app.Activity;

import com.melmedor.ui.NpWrapActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module to bind injections with AndroidInjector
 */
@Module(subcomponents = MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent.class)
public abstract class MainAllActivityModule_ContributeNpWrapActivityInjector {
    /**
     * Private because the module holds only abstract bindings that Dagger reads at compile time
     * and never instantiates.
     */
    private MainAllActivityModule_ContributeNpWrapActivityInjector() {
    }

    //@Binds：告诉dagger这是一个提供依赖的方法。
    //告诉Dagger将NpWrapActivitySubcomponent作为提供动态类型的子组件的参数
    @Binds
    //@IntoMap:返回类型注入到Map中
    @IntoMap
    //@ActivityKey:NpWrapActivity注入器工厂被添加到Map，并作为key的键值
    @ActivityKey(NpWrapActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(NpWrapActivitySubcomponent.Builder builder);

    //定义实现的AndroidInjector
    @Subcomponent
    public interface NpWrapActivitySubcomponent extends AndroidInjector<NpWrapActivity> {
        // 使用公共的继承的builder
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NpWrapActivity> {
        }
    }

}
