package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public interface AppOpenAdController {
  boolean isLoaded();

  boolean isShowing();

  LiveData<Boolean> getLoadingState();

  Object awaitReady(int durationMs, Continuation<? super Boolean> continuation);

  Object showAdWithTimeout(Activity activity, int durationMs, Function0<Unit> onFinished, Continuation<? super Unit> continuation);

  Object showAdThen(Activity activity, Function0<Unit> onFinished, Continuation<? super Unit> continuation);

  Object showAd(Activity activity, View view, Boolean flag, boolean force, Continuation<? super Unit> continuation);

  Object showAdAsync(Activity activity, View view, Boolean flag, Continuation<? super Unit> continuation);

  // Default-argument helpers: each bit of the mask marks a parameter that takes its default value.
  public final class DefaultImpls
  {
      public static Object awaitReady(AppOpenAdController controller, int durationMs, Continuation continuation, int mask, Object marker) {
          if ((mask & 0x1) != 0)
              durationMs = 0;
          return ((AdHelperImpl)controller).awaitReady(durationMs, continuation);
      }

    public static Object showAdWithTimeout(AppOpenAdController controller, Activity activity, int durationMs, Function0<Unit> onFinished, Continuation continuation, int mask, Object marker)
    {
      if ((mask & 0x2) != 0)
          durationMs = 0;
      return controller.showAdWithTimeout(activity, durationMs, onFinished, continuation);
    }

    public static Object showAd(AppOpenAdController controller, Activity activity, View view, Boolean flag, boolean force, Continuation continuation, int mask, Object marker)
    {
      if ((mask & 0x2) != 0)
        view = null;
      if ((mask & 0x4) != 0)
        flag = null;
      if ((mask & 0x8) != 0)
        force = false;
      return controller.showAd(activity, view, flag, force, continuation);
    }
  }
}
