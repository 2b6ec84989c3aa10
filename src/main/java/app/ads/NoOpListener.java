/*
 * Shared listener for ads SDK initialization that ignores the reported status, for callers that
 * need no action when setup completes.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpListener
  implements OnInitializationCompleteListener
{
  public static final NoOpListener INSTANCE = new NoOpListener();

  @Override
  public final void onInitializationComplete(InitializationStatus unused)
  {
  }
}
