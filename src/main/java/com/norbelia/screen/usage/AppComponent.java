/*
 * Builds the app's dependency graph by hand. The constructor shares one lazily made Retrofit
 * across the API providers, wraps each API in a repository factory and registers one view-model
 * factory per key string. Hilt reaches the graph through retainedComponentBuilder: the retained
 * component builds the activity component, a dynamic proxy that answers only the view-model
 * lookups, and HiltViewModelFactory then takes factories from viewModelMap through ViewModelC. The
 * two string-keyed maps are the only shared state. The constructor fills them, and nothing shown
 * changes them afterwards.
 */
package com.norbelia.screen.usage;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norbelia.screen.usage.wxapi.*;
import com.norbelia.total.activity.*;
import com.norbelia.total.activity.goods.*;
import com.norbelia.total.activity.integral.*;
import com.norbelia.total.activity.login.*;
import com.norbelia.total.activity.pay.*;
import com.norbelia.total.net.di.NetModule_ProvideAGApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGBottomApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGContactApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGCurrencyApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGExpressApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGFeedBackApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGGoodsApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGIntegralApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGReceiptApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGUserApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGVipApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGWeatherApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGWechatApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGWithdrawApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAccountAndSafeApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideMarketApiFactory;
import com.norbelia.total.net.module.AGNetModule_ProvideBaseUrlApiFactory;
import com.norbelia.total.net.module.AGNetModule_ProvideDefaultRetrofitFactory;
import com.norbelia.total.repository.AGBottomRepository_Factory;
import com.norbelia.total.repository.AGContactRepository_Factory;
import com.norbelia.total.repository.AGCurrencyRepository_Factory;
import com.norbelia.total.repository.AGExpressRepository_Factory;
import com.norbelia.total.repository.AGFeedBackRepository_Factory;
import com.norbelia.total.repository.AGGoodsRepository_Factory;
import com.norbelia.total.repository.AGIntegralRepository_Factory;
import com.norbelia.total.repository.AGMarketRepository_Factory;
import com.norbelia.total.repository.AGReceiptRepository_Factory;
import com.norbelia.total.repository.AGRepository_Factory;
import com.norbelia.total.repository.AGUserRepository_Factory;
import com.norbelia.total.repository.AGVipRepository_Factory;
import com.norbelia.total.repository.AGWeatherRepository_Factory;
import com.norbelia.total.repository.AGWechatRepository_Factory;
import com.norbelia.total.repository.AGWithdrawRepository_Factory;
import com.norbelia.total.viewmodel.*;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import injection.MyAppInjector;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component tree Dagger would generate for MyApp: singleton, activity-retained, activity and
 * view-model components, with every view model and activity injector of the build.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent implements SingletonComponent, GeneratedComponent, MyAppInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    // View-model factories stored under the string that each KeyModule provide() returns. They are
    // read only through viewModelMap.
    private final Map<String, Provider<ViewModel>> viewModels = new HashMap<>();
    // The same keys, each mapped to true. They are read through viewModelKeys as the set of
    // classes Hilt treats as its view models.
    private final Map<String, Boolean> viewModelNames = new HashMap<>();
    // Both class-keyed maps wrap the string-keyed ones when the fields are set, which is before
    // the constructor body puts in any entry.
    private final Map<Class<?>, Provider<ViewModel>> viewModelMap = LazyClassKeyMap.of(viewModels);
    private final Map<Class<?>, Boolean> viewModelKeys = LazyClassKeyMap.of(viewModelNames);
    // These are the interfaces the activity proxy implements. Casting the proxy to an interface
    // that is not listed throws ClassCastException, so each activity injector the component is
    // cast to has to be here.
    private final List<Class<?>> activityComponentTypes = Arrays.asList(ActivityComponent.class,
            GeneratedComponent.class, DefaultViewModelFactories.ActivityEntryPoint.class,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class, WXEntryActivityInjector.class,
            WXPayEntryActivityInjector.class, AboutComposeActivityInjector.class, AccountAndSafeActivityInjector.class,
            AdSettingActivityInjector.class, ContactActivityInjector.class, CurrencyActivityInjector.class,
            DebugActivityInjector.class, FeedBackActivityInjector.class, FeedbackListActivityInjector.class,
            LanguageComposeActivityInjector.class, LiveIndexComposeActivityInjector.class, LoginActivityInjector.class,
            MarketActivityInjector.class, MoreFunctionComposeActivityInjector.class,
            PersonalInformationActivityInjector.class, ShareGetVipActivityInjector.class,
            ThemeComposeActivityInjector.class, VipOpenActivityInjector.class, WeatherComposeActivityInjector.class,
            YouthModActivityInjector.class, ExchangeVipActivityInjector.class, IntegralActivityInjector.class,
            IntegralDetailActivityInjector.class, WithDrawActivityInjector.class,
            WithdrawHistoryActivityInjector.class, BaseWXLoginEntryActivityInjector.class,
            GoodsDetailActivityInjector.class, BaseWXPayActivityInjector.class);

    // Each API provider is wrapped in DoubleCheck, so each API object, like Retrofit and its base
    // URL, is made at most once, on first get. The repository factories are not wrapped, so
    // nothing here caches repositories.
    private AppComponent(ApplicationContextModule applicationContextModule) {
        // Retrofit is made lazily from the base URL provider, and every API provider below shares
        // this one instance.
        Provider retrofit = DoubleCheck.provider(AGNetModule_ProvideDefaultRetrofitFactory.create(
                DoubleCheck.provider(AGNetModule_ProvideBaseUrlApiFactory.create())));
        // AGRepository gets its own API provider built on the same Retrofit, as does each
        // repository below.
        Provider ag = AGRepository_Factory.create(DoubleCheck.provider(NetModule_ProvideAGApiFactory.create(retrofit)));
        Provider bottom = AGBottomRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGBottomApiFactory.create(retrofit)));
        Provider contact = AGContactRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGContactApiFactory.create(retrofit)));
        Provider currency = AGCurrencyRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGCurrencyApiFactory.create(retrofit)));
        Provider express = AGExpressRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGExpressApiFactory.create(retrofit)));
        Provider feedBack = AGFeedBackRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGFeedBackApiFactory.create(retrofit)));
        Provider goods = AGGoodsRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGGoodsApiFactory.create(retrofit)));
        Provider integral = AGIntegralRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGIntegralApiFactory.create(retrofit)));
        Provider market = AGMarketRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideMarketApiFactory.create(retrofit)));
        Provider receipt = AGReceiptRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGReceiptApiFactory.create(retrofit)));
        Provider user = AGUserRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGUserApiFactory.create(retrofit)));
        Provider vip = AGVipRepository_Factory.create(DoubleCheck.provider(NetModule_ProvideAGVipApiFactory.create(retrofit)));
        Provider weather = AGWeatherRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGWeatherApiFactory.create(retrofit)));
        Provider wechat = AGWechatRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGWechatApiFactory.create(retrofit)));
        Provider withdraw = AGWithdrawRepository_Factory.create(
                DoubleCheck.provider(NetModule_ProvideAGWithdrawApiFactory.create(retrofit)));
        // Each viewModel call pairs a KeyModule key with a factory over the repositories that view
        // model needs. A repository used by several view models, such as integral, is handed to
        // each of them as the same provider.
        viewModel(AGAppMarketViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGAppMarketViewModel_Factory.create(market));
        viewModel(AGContactViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGContactViewModel_Factory.create(contact));
        viewModel(AGCurrencyViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGCurrencyViewModel_Factory.create(currency));
        // The providers are raw types, so any argument order compiles. The order must match the
        // create signature of the factory.
        viewModel(AGExchangeVipModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGExchangeVipModel_Factory.create(integral, vip, ag, user));
        viewModel(AGExpressViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGExpressViewModel_Factory.create(express));
        viewModel(AGFeedBackViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGFeedBackViewModel_Factory.create(feedBack));
        viewModel(AGGoodsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGGoodsViewModel_Factory.create(goods));
        viewModel(AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGIntegralViewModel_Factory.create(integral));
        // AGLanguageViewModel takes nothing from the graph.
        viewModel(AGLanguageViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGLanguageViewModel_Factory.create());
        viewModel(AGLiveIndexViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGLiveIndexViewModel_Factory.create(weather));
        viewModel(AGLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGLoginViewModel_Factory.create(bottom));
        viewModel(AGModifyPhoneViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGModifyPhoneViewModel_Factory.create(bottom, user));
        viewModel(AGNetGiftViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGNetGiftViewModel_Factory.create(integral));
        viewModel(AGReceiptViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGReceiptViewModel_Factory.create(receipt));
        viewModel(AGThirtyViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGThirtyViewModel_Factory.create(wechat));
        viewModel(AGUserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AGUserViewModel_Factory.create(user));
        viewModel(AGVIpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AGVIpViewModel_Factory.create(vip));
        viewModel(AGViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AGViewModel_Factory.create(ag));
        viewModel(AGVipTipsPopupWindowViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGVipTipsPopupWindowViewModel_Factory.create(integral));
        viewModel(AGWeatherViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGWeatherViewModel_Factory.create(weather));
        // The withdraw history and withdraw view models take the same two providers, integral then
        // withdraw.
        viewModel(AGWithdrawHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGWithdrawHistoryViewModel_Factory.create(integral, withdraw));
        viewModel(AGWithdrawViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AGWithdrawViewModel_Factory.create(integral, withdraw));
        // AccountAndSafeViewModel gets its API provider directly, with no repository in between,
        // and that provider is made once in this constructor.
        viewModel(AccountAndSafeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                AccountAndSafeViewModel_Factory.create(
                        DoubleCheck.provider(NetModule_ProvideAccountAndSafeApiFactory.create(retrofit))));
        // This is the only use of the module the Builder was given: the Application for
        // QiNiuServiceViewModel comes from it.
        viewModel(QiNiuServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                QiNiuServiceViewModel_Factory.create(feedBack,
                        ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModule)));
    }

    /** Joins the view model under its KeyModule name. */
    private void viewModel(String key, Provider factory) {
        // Both maps take the same key, so the two class-keyed views list the same view models. A
        // key registered twice keeps the later factory.
        viewModels.put(key, factory);
        viewModelNames.put(key, true);
    }

    // Builder collects the application context module before the private constructor runs.
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The view model factory of an @AndroidEntryPoint activity that has no Hilt_ base, as Hilt's
     * Gradle plugin would give it.
     */
    @NonNull
    public static ViewModelProvider.Factory viewModelFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegate) {
        // The cast holds for the activity proxy, which lists this entry point among its
        // interfaces.
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint component =
                (HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint) new ActivityComponentManager(activity)
                        .generatedComponent();
        // Both lookups are answered by the proxy's switch. The delegate stays in use for view
        // models whose class is not a key.
        return new HiltViewModelFactory(component.getViewModelKeys(), delegate,
                component.getViewModelComponentBuilder());
    }

    // Nothing is injected into MyApp; the call returns without using it.
    @Override
    public void injectMyApp(MyApp myApp) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder. The saved-state holder is dropped, and build returns a
        // new ActivityRetainedC that shares this component's maps.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedC();
            }
        };
    }

    private ViewModelComponentBuilder viewModelComponentBuilder() {
        // A new builder on each call. The SavedStateHandle and the lifecycle are dropped, and
        // ViewModelC offers no binding for either.
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build makes a new ViewModelC, but all of them return the same viewModelMap.
                return new ViewModelC();
            }
        };
    }

    /**
     * The activity component: the view model entry points, and every activity injector in the
     * build (no activity has @Inject members, so each inject call does nothing).
     */
    private ActivityComponent activityComponent() {
        // A new proxy is made on each call. Its handler matches by method name only: the three
        // view-model lookups are answered, methods declared on Object run on this AppComponent,
        // and any other method, such as an injector's inject, returns null and does nothing.
        return (ActivityComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(),
                activityComponentTypes.toArray(new Class<?>[0]), (proxy, method, args) -> {
                    // Because matching is by name alone, two interface methods with the same name
                    // get the same answer.
                    switch (method.getName()) {
                        case "getHiltInternalFactoryFactory":
                            // The internal factory factory gets the same key map and a fresh
                            // view-model builder, so it sees the same view models as
                            // viewModelFactory.
                            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys,
                                    viewModelComponentBuilder());
                        case "getViewModelKeys":
                            return viewModelKeys;
                        case "getViewModelComponentBuilder":
                            return viewModelComponentBuilder();
                        default:
                            // With this AppComponent as the target, hashCode and toString on a
                            // proxy report the enclosing component's values.
                            return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
                    }
                });
    }

    // Only the application context module can be set. build passes the field on as it is, so it
    // stays null if it was never set.
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        public AppComponent build() {
            return new AppComponent(applicationContextModule);
        }
    }

    // One retained component is made per build call, with its own lifecycle made on first get.
    private final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private final Provider<ActivityRetainedLifecycle> lifecycle = DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // DoubleCheck returns the same lifecycle to every caller of this retained component.
            return lifecycle.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // Every build, for any activity and any retained component, reaches the same
                    // method, so their view-model answers are identical.
                    return activityComponent();
                }
            };
        }
    }

    // The view-model map is shared by all ViewModelC instances. The assisted map is always empty,
    // so it holds no entry for assisted injection.
    private final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // This is the map HiltViewModelFactory picks a factory from, keyed by view-model
            // class.
            return viewModelMap;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
