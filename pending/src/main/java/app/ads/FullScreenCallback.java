package app.ads;

import kotlin.Unit;

import concurrent.Job;

import kotlin.jvm.functions.Function0;

import mobileads.AdError;
import mobileads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback
{
  public final Function0<Unit> callback;
  public final Job deferred;

  public FullScreenCallback(Function0<Unit> callback, Job deferred)
  {
    this.callback = callback;
    this.deferred = deferred;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    Function0 function = this.callback;
    if (function != null)
      function.invoke();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError unused) {
    this.deferred.cancel(null);
    Function0 function = this.callback;
    if (function != null)
      function.invoke();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    Job.DefaultImpls.cancel$default(this.deferred, null, 1, null);
  }
}
