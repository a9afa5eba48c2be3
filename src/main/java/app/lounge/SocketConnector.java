/*
 * Runnable bound to an AskQuestionStatusFragment, where kind chooses one action. Kind 0 loads
 * questions and joins a live socket channel, kind 1 re-enables the submit button, and any other
 * kind only reloads questions. Which list of questions is fetched depends on the fragment's
 * cameFrom value.
 */
package app.lounge;

import app.socket.SocketChannel;

import com.torritra.socket.SocketViewModel;

import io.socket.client.Socket;

public final class SocketConnector implements Runnable {
    public final int kind;
    public final AskQuestionStatusFragment owner;

    public SocketConnector(AskQuestionStatusFragment fragment, int k2){
        this.kind = k2;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AskQuestionStatusFragment this$0 = this.owner;
                int j = AskQuestionStatusFragment.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // areEqual accepts null, so a null cameFrom fetches answered questions here and
                // falls through to the booth channel below.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this$0.cameFrom, "SessionDetailActivity")) {
                    this$0.fetchQuestions();
                } else {
                    this$0.fetchAnsweredQuestions();
                }
                // Reading the lazy value creates the SocketViewModel the first time it is used.
                Socket socket = ((SocketViewModel) this$0.socketViewModelLazy.getValue()).getSocket();
                String cameFrom = this$0.cameFrom;
                SocketChannel socketChannel;
                // The channel type follows the screen the questions belong to
                if (kotlin.jvm.internal.Intrinsics.areEqual(cameFrom, "ROOMS")) {
                    socketChannel = new SocketChannel(socket, "room", this$0.moduleId);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(cameFrom, "SessionDetailActivity")) {
                    socketChannel = new SocketChannel(socket, "session", this$0.moduleId);
                } else {
                    socketChannel = new SocketChannel(socket, "booth", this$0.moduleId);
                }
                // The channel is stored in pollingTask before joining, so the fragment keeps a
                // reference even if joinChannel throws.
                this$0.pollingTask = socketChannel;
                socketChannel.joinChannel();
                return;
            } case 1: {
                AskQuestionStatusFragment this$1 = this.owner;
                int k = AskQuestionStatusFragment.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$1, "this$0");
                // This touches a view, so the runnable must run on the main thread.
                this$1.getBinding().submitButton.setEnabled(true);
                return;
            } default: {
                AskQuestionStatusFragment this$2 = this.owner;
                int l = AskQuestionStatusFragment.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$2, "this$0");
                if (kotlin.jvm.internal.Intrinsics.areEqual(this$2.cameFrom, "SessionDetailActivity")) {
                    this$2.fetchQuestions();
                } else {
                    this$2.fetchAnsweredQuestions();
                }
                return;
            }
        }
    }
}
