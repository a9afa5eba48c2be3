/*
 * Single-method callback that receives an AskQuestionStatusFragment when onSelected fires.
 */
package app.lounge;

public interface SelectionListener {
    void onSelected(AskQuestionStatusFragment askQuestionStatusFragment);
}
