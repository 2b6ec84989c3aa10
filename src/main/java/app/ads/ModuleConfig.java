/*
 * Koin module body that registers two root-scoped singletons, AppOpenAdController built by
 * AdHelperDefinition and AppOpenAds built by AppOpenAdsDefinition. Each binding takes the same
 * steps: build a BeanDefinition, derive its index key from the primary type and the root
 * qualifier, save a SingleInstanceFactory under that key, and queue the factory for eager creation
 * when the module is flagged created-at-start.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.main.ad_module.AppOpenAds;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;


public final class ModuleConfig extends Lambda
        implements Function1 {
    public static final ModuleConfig INSTANCE = new ModuleConfig();

    public ModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module koinModule = (Module)receiver;
        // The receiver is the module being configured and is the only argument.
        Intrinsics.checkNotNullParameter(koinModule, "$this$module");
        AdHelperDefinition adHelper = AdHelperDefinition.INSTANCE;
        Kind kind = Kind.Singleton;
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // No secondary types are bound, so each singleton resolves only by its own class.
        java.util.List secondaryTypes = CollectionsKt.emptyList();

        BeanDefinition def = new BeanDefinition(rootQualifier,
                Reflection.getOrCreateKotlinClass(AppOpenAdController.class), null, adHelper, kind,
                secondaryTypes);

        // The key carries no extra qualifier, so another root-scope definition for the same class
        // would map to this same key.
        String adHelperKey = BeanDefinitionKt.indexKey(def.getPrimaryType(), null, rootQualifier);
        SingleInstanceFactory adHelperFactory = new SingleInstanceFactory(def);
        koinModule.saveMapping(adHelperKey, adHelperFactory, false);
        // Eager factories are instantiated when the Koin application starts instead of on first
        // lookup.
        if (koinModule.get_createdAtStart()) {
            koinModule.getEagerInstances().add(adHelperFactory);
        }
        AppOpenAdsDefinition appOpen = AppOpenAdsDefinition.INSTANCE;
        BeanDefinition def2 = new BeanDefinition(rootQualifier,
                Reflection.getOrCreateKotlinClass(AppOpenAds.class), null, appOpen, kind,
                secondaryTypes);

        String appOpenKey = BeanDefinitionKt.indexKey(def2.getPrimaryType(), null, rootQualifier);
        SingleInstanceFactory appOpenFactory = new SingleInstanceFactory(def2);
        koinModule.saveMapping(appOpenKey, appOpenFactory, false);
        if (koinModule.get_createdAtStart()) {
            koinModule.getEagerInstances().add(appOpenFactory);
        }
        return Unit.INSTANCE;
    }
}
