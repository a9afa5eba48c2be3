/*
 * Sets the action code and answer text on a given QnARequest in place, returning nothing.
 */
package app.lounge;

import com.torritra.models.dorteRex.QnARequest;

public final class QnARequestHelper {

    public static void fillQnARequest(int action, QnARequest createRequest, String answer) {
        createRequest.setAction(action);
        createRequest.setAnswer(answer);
    }

}
