package app.ads;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import collections.AnyType;

import com.main.ad_module.AppOpenAds;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import koindefinition.BeanDefinition;
import koindefinition.Kind;

import koininstance.SingleFactory;

import koinmodule.KoinModule;

import koinqualifier.Qualifier;

import koinregistry.Qualifiers;

import koinutil.NamingUtils;

public final class ModuleConfig extends Lambda
        implements Function1 {
    public static final ModuleConfig INSTANCE = new ModuleConfig();

    public ModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        KoinModule koinModule = (KoinModule)receiver;
        Intrinsics.checkNotNullParameter(koinModule, "$this$module");
        DatabaseModule adHelper = DatabaseModule.INSTANCE;
        Kind kind = Kind.Singleton;
        Qualifiers registry = Qualifiers.INSTANCE;
        Qualifier adHelperQ = Qualifiers.rootScopeQualifier;
        AnyType secondaryTypes = AnyType.INSTANCE;

        BeanDefinition def = new BeanDefinition(adHelperQ,
                Reflection.getOrCreateKotlinClass(AppOpenAdController.class), null, adHelper, kind,
                secondaryTypes);

        String adHelperKey = NamingUtils.indexKey(def.primaryType, null, adHelperQ);
        SingleFactory adHelperFactory = new SingleFactory(def);
        koinModule.saveMapping(adHelperKey, adHelperFactory, false);
        if (koinModule.createdAtStart) {
            koinModule.eagerInstances.add(adHelperFactory);
        }
        AdsModule appOpen = AdsModule.INSTANCE;
        BeanDefinition def2 = new BeanDefinition(adHelperQ,
                Reflection.getOrCreateKotlinClass(AppOpenAds.class), null, appOpen, kind,
                secondaryTypes);

        String appOpenKey = NamingUtils.indexKey(def2.primaryType, null, adHelperQ);
        SingleFactory appOpenFactory = new SingleFactory(def2);
        koinModule.saveMapping(appOpenKey, appOpenFactory, false);
        if (koinModule.createdAtStart) {
            koinModule.eagerInstances.add(appOpenFactory);
        }
        return Unit.INSTANCE;
    }
}
