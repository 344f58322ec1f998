package com.melmedor.dagger;
import com.melmedor.im.ServiceFragment;
import com.melmedor.im.mvp.ServicePresenter;
import com.melmedor.ui.VideoConsultationFragment;
import com.melmedor.ui.VideoConsultationPresenter;
import com.valdaren.database.server.NewsChannelServ;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeCookingFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeHomeFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeNewsFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector;
import com.valdaren.discover.net.DiscoverApiService;
import com.valdaren.discover.presenter.CarefullyChosenPresenter;
import com.valdaren.discover.presenter.CookPresenter;
import com.valdaren.discover.presenter.DiscoverPresenter;
import com.valdaren.discover.presenter.HomePresenter;
import com.valdaren.discover.presenter.IPlatformTipsPresenter;
import com.valdaren.discover.presenter.IngredientsPresenter;
import com.valdaren.discover.presenter.NewsPresenter;
import com.valdaren.discover.presenter.NewsPresenter_Factory;
import com.valdaren.discover.presenter.NewsPresenter_MembersInjector;
import com.valdaren.discover.presenter.SJSJPresenter;
import com.valdaren.discover.ui.fragment.CarefullyChosenFragment;
import com.valdaren.discover.ui.fragment.CookingClassifyFragment;
import com.valdaren.discover.ui.fragment.CookingFragment;
import com.valdaren.discover.ui.fragment.DiscoverFragment;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.discover.ui.fragment.IIngredientsFragment;
import com.valdaren.discover.ui.fragment.IngredientsDiffFragment;
import com.valdaren.discover.ui.fragment.NewsFragment;
import com.valdaren.discover.ui.fragment.PlatformTipsFragment;
import com.valdaren.discover.ui.fragment.SanJianSanJianFragment;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * Subcomponent implementations and builders for the discover and main fragments,
 * which inject their presenters into each fragment.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read every time a discover presenter is created, so it must be assigned before any discovery
   * fragment is injected. Whether repeated get() calls return the same service depends on how this
   * provider was built.
   */
  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;
  /**
   * Only the news subcomponent reads this provider, to fill the news presenter's database field.
   * Every other fragment works without it.
   */
  private Provider<NewsChannelServ> provideNewsChannleServerProvider;

  /**
   * Builds a one-shot subcomponent for a single fragment. seedInstance must be called with that
   * fragment before build(). Every builder below follows the same rules.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent build() {
      // Calling build() without a prior seedInstance call fails here with an IllegalStateException
      // naming the fragment class. No subcomponent is created without a fragment.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment fragment) {
      // A null fragment is refused at seeding time with a NullPointerException, so the check in
      // build() only catches a missing seedInstance call. The seed goes no further: the impl
      // constructor ignores the builder, so the subcomponent keeps no reference to the fragment.
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PlatformTipsFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder {
    private PlatformTipsFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlatformTipsFragment.class.getCanonicalName() + " must be set");
      }
      return new PlatformTipsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlatformTipsFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SanJianSanJianFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder {
    private SanJianSanJianFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SanJianSanJianFragment.class.getCanonicalName() + " must be set");
      }
      return new SanJianSanJianFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SanJianSanJianFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class CookingClassifyFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder {
    private CookingClassifyFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CookingClassifyFragment.class.getCanonicalName() + " must be set");
      }
      return new CookingClassifyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingClassifyFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The module name says ShopGrain, but this builder seeds an IngredientsDiffFragment. Go by the
   * seeded type when tracing which fragment is wired where.
   */
  private final class IngredientsDiffFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder {
    private IngredientsDiffFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IngredientsDiffFragment.class.getCanonicalName() + " must be set");
      }
      return new IngredientsDiffFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IngredientsDiffFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * This builder is declared under ContributeCookingFragmentInjector, yet it seeds an
   * IIngredientsFragment.
   */
  private final class IIngredientsFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder {
    private IIngredientsFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IIngredientsFragment.class.getCanonicalName() + " must be set");
      }
      return new IIngredientsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IIngredientsFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * This builder is declared under ContributeIIngredientsFragmentInjector, yet it seeds a
   * CookingFragment. The Cooking and IIngredients module names are crossed between this builder
   * and the one above.
   */
  private final class CookingFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder {
    private CookingFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CookingFragment.class.getCanonicalName() + " must be set");
      }
      return new CookingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class DiscoverFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder {
    private DiscoverFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DiscoverFragment.class.getCanonicalName() + " must be set");
      }
      return new DiscoverFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DiscoverFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class NewsFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder {
    private NewsFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewsFragment.class.getCanonicalName() + " must be set");
      }
      return new NewsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class CarefullyChosenFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder {
    private CarefullyChosenFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CarefullyChosenFragment.class.getCanonicalName() + " must be set");
      }
      return new CarefullyChosenFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CarefullyChosenFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Belongs to MainAllFragmentModule rather than the discovery module. Seeding and build rules are
   * the same as for the discovery builders.
   */
  private final class ServiceFragmentSubcomponentBuilder
      extends MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder {
    private ServiceFragment seedInstance;

    @Override
    public MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ServiceFragment.class.getCanonicalName() + " must be set");
      }
      return new ServiceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ServiceFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class VideoConsultationFragmentSubcomponentBuilder
      extends MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.Builder {
    private VideoConsultationFragment seedInstance;

    @Override
    public MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideoConsultationFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoConsultationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoConsultationFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Holds no state of its own. Each discovery impl below builds its presenter from the shared API
   * service provider.
   */
  private final class HomeFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {

    }

    /**
     * Creates a new presenter on every call. Each injected fragment, and each repeated inject on
     * the same fragment, receives its own HomePresenter.
     */
    private HomePresenter getHomePresenter() {
      return new HomePresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(HomeFragment fragment) {
      // The fragment returned by the helper is dropped; only the injection side effect matters
      // here.
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The presenter is handed to the fragment through the base fragment injector, so the
      // fragment class needs no injection code of its own.
      BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
      return instance;
    }
  }

  private final class PlatformTipsFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent {
    private PlatformTipsFragmentSubcomponentImpl(PlatformTipsFragmentSubcomponentBuilder builder) {

    }

    private IPlatformTipsPresenter getIPlatformTipsPresenter() {
      return new IPlatformTipsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(PlatformTipsFragment fragment) {
      injectPlatformTipsFragment(fragment);
    }

    private PlatformTipsFragment injectPlatformTipsFragment(PlatformTipsFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getIPlatformTipsPresenter());
      return instance;
    }
  }

  private final class SanJianSanJianFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent {
    private SanJianSanJianFragmentSubcomponentImpl(SanJianSanJianFragmentSubcomponentBuilder builder) {

    }

    private SJSJPresenter getSJSJPresenter() {
      return new SJSJPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(SanJianSanJianFragment fragment) {
      injectSanJianSanJianFragment(fragment);
    }

    private SanJianSanJianFragment injectSanJianSanJianFragment(SanJianSanJianFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getSJSJPresenter());
      return instance;
    }
  }

  private final class CookingClassifyFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent {
    private CookingClassifyFragmentSubcomponentImpl(CookingClassifyFragmentSubcomponentBuilder builder) {

    }

    /**
     * CookingFragment gets the same presenter type, but the two fragments never share an instance,
     * because each call constructs a new one.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CookingClassifyFragment fragment) {
      injectCookingClassifyFragment(fragment);
    }

    private CookingClassifyFragment injectCookingClassifyFragment(CookingClassifyFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  private final class IngredientsDiffFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent {
    private IngredientsDiffFragmentSubcomponentImpl(IngredientsDiffFragmentSubcomponentBuilder builder) {

    }

    /**
     * IIngredientsFragment gets the same presenter type, built separately, so state in one
     * presenter is never seen by the other fragment.
     */
    private IngredientsPresenter getIngredientsPresenter() {
      return new IngredientsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(IngredientsDiffFragment fragment) {
      injectIngredientsDiffFragment(fragment);
    }

    private IngredientsDiffFragment injectIngredientsDiffFragment(IngredientsDiffFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  private final class IIngredientsFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent {
    private IIngredientsFragmentSubcomponentImpl(IIngredientsFragmentSubcomponentBuilder builder) {

    }

    private IngredientsPresenter getIngredientsPresenter() {
      return new IngredientsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(IIngredientsFragment fragment) {
      injectIIngredientsFragment(fragment);
    }

    private IIngredientsFragment injectIIngredientsFragment(IIngredientsFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  private final class CookingFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent {
    private CookingFragmentSubcomponentImpl(CookingFragmentSubcomponentBuilder builder) {

    }

    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CookingFragment fragment) {
      injectCookingFragment(fragment);
    }

    private CookingFragment injectCookingFragment(CookingFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  private final class DiscoverFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent {
    private DiscoverFragmentSubcomponentImpl(DiscoverFragmentSubcomponentBuilder builder) {

    }

    private DiscoverPresenter getDiscoverPresenter() {
      return new DiscoverPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(DiscoverFragment fragment) {
      injectDiscoverFragment(fragment);
    }

    private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getDiscoverPresenter());
      return instance;
    }
  }

  private final class NewsFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent {
    private NewsFragmentSubcomponentImpl(NewsFragmentSubcomponentBuilder builder) {

    }

    /**
     * Built in two steps: construct with the API service, then set the database field. The field
     * is assigned only after the constructor returns, so the presenter cannot use it from its
     * constructor.
     */
    private NewsPresenter getNewsPresenter() {
      return injectNewsPresenter(NewsPresenter_Factory.newNewsPresenter(provideDiscoverApiServiceProvider.get()));
    }

    @Override
    public void inject(NewsFragment fragment) {
      injectNewsFragment(fragment);
    }

    private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
      // The only place that reads the news channel provider. Injecting a NewsFragment therefore
      // needs both providers assigned.
      NewsPresenter_MembersInjector.injectMNewsDbServer(instance, provideNewsChannleServerProvider.get());
      return instance;
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
      // getNewsPresenter finishes both construction steps before the fragment receives the
      // presenter, so the fragment never holds a presenter whose database field is unset.
      BaseFragment_MembersInjector.injectMPresenter(instance, getNewsPresenter());
      return instance;
    }
  }

  private final class CarefullyChosenFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent {
    private CarefullyChosenFragmentSubcomponentImpl(CarefullyChosenFragmentSubcomponentBuilder builder) {

    }

    private CarefullyChosenPresenter getCarefullyChosenPresenter() {
      return new CarefullyChosenPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CarefullyChosenFragment fragment) {
      injectCarefullyChosenFragment(fragment);
    }

    private CarefullyChosenFragment injectCarefullyChosenFragment(CarefullyChosenFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCarefullyChosenPresenter());
      return instance;
    }
  }

  private final class ServiceFragmentSubcomponentImpl
      implements MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent {
    private ServiceFragmentSubcomponentImpl(ServiceFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ServiceFragment fragment) {
      injectServiceFragment(fragment);
    }

    private ServiceFragment injectServiceFragment(ServiceFragment instance) {
      // Uses a no-argument presenter, so this path reads neither provider in this class.
      BaseFragment_MembersInjector.injectMPresenter(instance, new ServicePresenter());
      return instance;
    }
  }

  private final class VideoConsultationFragmentSubcomponentImpl
      implements MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent {
    private VideoConsultationFragmentSubcomponentImpl(VideoConsultationFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(VideoConsultationFragment fragment) {
      injectVideoConsultationFragment(fragment);
    }

    private VideoConsultationFragment injectVideoConsultationFragment(VideoConsultationFragment instance) {
      // Uses a no-argument presenter, like the service fragment. Injection here does not depend on
      // the discovery or news providers.
      BaseFragment_MembersInjector.injectMPresenter(instance, new VideoConsultationPresenter());
      return instance;
    }
  }
}
