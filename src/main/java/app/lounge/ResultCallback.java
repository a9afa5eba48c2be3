/*
 * Declares one callback that receives a LoungeChatFragment.
 */
package app.lounge;

public interface ResultCallback {
    void onResult(LoungeChatFragment loungeChatFragment);
}
