/*
 * Tells dagger.android how to inject CustomerServiceHomeActivity: the nested subcomponent is an
 * AndroidInjector for that activity, and the @Binds @IntoMap method puts its Builder into the
 * multibound map of activity injector factories under the key CustomerServiceHomeActivity.class.
 * Injection looks the factory up by the activity's runtime class, so a component must include this
 * module or injecting that activity finds no factory.
 */
package com.melmedor.dagger;

import android.app.Activity;

import com.melmedor.person_center.CustomerServiceHomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module to bind injections with AndroidInjector
 */
@Module(subcomponents = MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.class)
public abstract class MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector {
    /**
     * Private because the module holds only abstract bindings that Dagger reads at compile time;
     * nothing creates an instance.
     */
    private MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector() {
    }

    //@Binds：告诉dagger这是一个提供依赖的方法。
    //告诉Dagger将CustomerServiceHomeActivitySubcomponent作为提供动态类型的子组件的参数
    @Binds
    //@IntoMap:返回类型注入到Map中
    @IntoMap
    //@ActivityKey:CustomerServiceHomeActivity注入器工厂被添加到Map，并作为key的键值
    @ActivityKey(CustomerServiceHomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(CustomerServiceHomeActivitySubcomponent.Builder builder);

    //定义实现的AndroidInjector
    @Subcomponent
    public interface CustomerServiceHomeActivitySubcomponent extends AndroidInjector<CustomerServiceHomeActivity> {
        // 使用公共的继承的builder
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CustomerServiceHomeActivity> {
        }
    }

}
