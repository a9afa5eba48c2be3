/*
 * Prints one of two call events to standard output from a stored int: kind 0 reports it as an
 * error code, and any other kind reports it as the uid of a successful channel join.
 */
package app.videocall;

import kotlin.jvm.internal.Intrinsics;

public final class AgoraEventRunnable implements Runnable {
    public final int kind; public final int code; public AgoraEventRunnable(int code , int kind ) {this.kind = kind; this.code = code;}

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                System.out.println((Object) Intrinsics.stringPlus("Agora onError err = ", Integer.valueOf(code)));
                return;
            default:
                System.out.println((Object) Intrinsics.stringPlus("Agora onJoinChannelSuccess uid = ", Integer.valueOf(code)));
                return;
        }
    }
}
