// Stands in for io.socket.client.IO under its R8 name, for its nested IO.Options (a_2), whose R8 field names the
// code sets as properties; each hands on to the real field: l = transports, o = reconnection, p = auth,
// q = timeout, r = forceNew.
package io.socket.client;

import java.util.Map;

public final class b_2 {
    private b_2() {}

    public static class a_2 extends IO.Options {
        public String[] getL() {
            return transports;
        }

        public void setL(String[] value) {
            transports = value;
        }

        public boolean getO() {
            return reconnection;
        }

        public void setO(boolean value) {
            reconnection = value;
        }

        public Map<String, String> getP() {
            return auth;
        }

        public void setP(Map<String, String> value) {
            auth = value;
        }

        public long getQ() {
            return timeout;
        }

        public void setQ(long value) {
            timeout = value;
        }

        public boolean getR() {
            return forceNew;
        }

        public void setR(boolean value) {
            forceNew = value;
        }
    }
}
