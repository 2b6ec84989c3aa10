/*
 * Relays full-screen ad lifecycle events: showing or failing to show cancels the given timeout
 * job, and dismissal or a show failure runs the optional callback.
 */
package app.ads;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback
{
  public final Function0<Unit> callback;
  public final Job timeoutJob;

  public FullScreenCallback(Function0<Unit> callback, Job timeoutJob)
  {
    this.callback = callback;
    this.timeoutJob = timeoutJob;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    // A null callback makes dismissal a no-op.
    Function0 function = this.callback;
    if (function != null)
      function.invoke();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError unused) {
    this.timeoutJob.cancel(null);
    Function0 function = this.callback;
    if (function != null)
      function.invoke();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    this.timeoutJob.cancel((java.util.concurrent.CancellationException) null);
  }
}
