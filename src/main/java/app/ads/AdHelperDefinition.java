/*
 * A Koin definition function that builds an AdHelperImpl from the scope's Android context and the
 * AppDatabase resolved from the same scope. The receiver is the scope and the second argument
 * holds the call's parameters, which are not used.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.main.database.AppDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import org.koin.android.ext.koin.ModuleExtKt;

public final class AdHelperDefinition extends Lambda
  implements Function2
{
  /**
   * Stateless, so one shared instance serves every lookup.
   */
  public static final AdHelperDefinition INSTANCE = new AdHelperDefinition();

  public AdHelperDefinition() {
    // 2 is the arity of invoke.
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object params) {
    Scope scope = (Scope)receiver;
    ParametersHolder parametersHolder = (ParametersHolder)params;
    // A null scope or null parameters throw before anything is built.
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parametersHolder, "");
    return new AdHelperImpl(ModuleExtKt.androidContext(scope), (AppDatabase)scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
  }

}
