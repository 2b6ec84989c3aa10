package app.ads;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public final class NoOpListener
  implements OnInitializationCompleteListener
{
  public static final NoOpListener INSTANCE = new NoOpListener();

  @Override
  public final void onInitializationComplete(InitializationStatus unused)
  {
  }
}
