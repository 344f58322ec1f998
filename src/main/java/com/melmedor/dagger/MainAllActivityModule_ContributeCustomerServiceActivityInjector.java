/*
 * Dagger module that registers a subcomponent for CustomerServiceActivity. It binds the
 * subcomponent's builder into the multibound map of AndroidInjector factories, keyed by that
 * activity class. dagger.android then looks up the activity's class in that map to inject it.
 */
package com.melmedor.dagger;

import android.app.Activity;

import com.melmedor.person_center.CustomerServiceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module to bind injections with AndroidInjector
 */
@Module(subcomponents = MainAllActivityModule_ContributeCustomerServiceActivityInjector.CustomerServiceActivitySubcomponent.class)
public abstract class MainAllActivityModule_ContributeCustomerServiceActivityInjector {
    /**
     * Private and abstract: the class only carries binding declarations and is never instantiated.
     */
    private MainAllActivityModule_ContributeCustomerServiceActivityInjector() {
    }

    /**
     * Puts the builder into the factory map under CustomerServiceActivity.class; a second binding
     * with the same key would make Dagger reject the graph.
     */
    @Binds
    @IntoMap
    @ActivityKey(CustomerServiceActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(CustomerServiceActivitySubcomponent.Builder builder);

    /**
     * Has no body, so it injects CustomerServiceActivity members only from bindings visible in its
     * parent component.
     */
    @Subcomponent
    public interface CustomerServiceActivitySubcomponent extends AndroidInjector<CustomerServiceActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CustomerServiceActivity> {
        }
    }

}
