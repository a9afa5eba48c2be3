/*
 * Hilt component contract that receives DorteRexViewProfileBottomSheetFragment for member
 * injection.
 */
package app.dorterex;

public interface FragmentInjector {
    void deliver(DorteRexViewProfileBottomSheetFragment fragment);
}
