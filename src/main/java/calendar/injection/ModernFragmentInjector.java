/*
 * Injection contract for the modern calendar fragment, mirroring the classic fragment injector.
 */
package calendar.injection;

import com.galrelin.fishbowl.ui.calendar.ModernFragment;

public interface ModernFragmentInjector {
  void inject(ModernFragment fragment);
}
