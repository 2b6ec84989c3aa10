/*
 * Builds the app-wide AppOpenAds object for Koin. It takes the Android application from the scope,
 * resolves an AppOpenAdController from the same scope, and passes both to the AppOpenAds
 * constructor. One stateless INSTANCE serves as the definition.
 */
package app.ads;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.main.ad_module.AppOpenAds;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import org.koin.android.ext.koin.ModuleExtKt;

public final class AppOpenAdsDefinition extends Lambda
        implements Function2
{
    public static final AppOpenAdsDefinition INSTANCE = new AppOpenAdsDefinition();

    public AppOpenAdsDefinition()
    {
        // 2 is the arity: invoke takes the scope receiver and the parameters holder.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope)receiver;
        ParametersHolder parametersHolder = (ParametersHolder)params;
        // Both checks throw at once if Koin passes null, before anything is resolved.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "");
        Application application = ModuleExtKt.androidApplication(scope);
        // Koin resolves the controller with no qualifier and no parameters. If no
        // AppOpenAdController is registered, this get throws and no AppOpenAds is built.
        AppOpenAdController controller = (AppOpenAdController)scope.get(
                Reflection.getOrCreateKotlinClass(AppOpenAdController.class), null, null);
        return new AppOpenAds(application, controller);
    }
}
