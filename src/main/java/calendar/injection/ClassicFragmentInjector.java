/*
 * The fragment component is cast to this contract so it can inject a classic calendar fragment.
 */
package calendar.injection;

import com.galrelin.fishbowl.ui.calendar.ClassicFragment;

public interface ClassicFragmentInjector {
  void inject(ClassicFragment fragment);
}
