/*
 * Declares one method that receives a PinFragment; implementers supply its behaviour.
 */
package pin;

import com.galrelin.fishbowl.ui.pin.PinFragment;

public interface PinFragmentInjector {
    void injectPinFragment(PinFragment fragment);
}
