// Stands in for the task io.socket.client.Socket.close() hands to the event thread, under its R8 name: running it
// closes the socket.
package io.socket.client;

public final class n_2 implements Runnable {
    private final Socket socket;

    public n_2(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        socket.close();
    }
}
