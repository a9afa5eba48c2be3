// Stands in for retrofit2.Retrofit under its R8 name, for its nested Retrofit.Builder (b_2), whose R8 member names
// the code uses: a(url) = baseUrl, field b = the call factory (client), fields d and e = the converter and
// call-adapter factory lists, b() = build(); build() hands all of them on to a real Retrofit.Builder.
package retrofit2;

import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;

public final class i_2 {
    private i_2() {}

    public static final class b_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();
        public Call.Factory b;
        public final List<Converter.Factory> d = new ArrayList<>();
        public final List<CallAdapter.Factory> e = new ArrayList<>();

        public b_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public Retrofit b() {
            if (b != null) {
                builder.callFactory(b);
            }
            for (Converter.Factory factory : d) {
                builder.addConverterFactory(factory);
            }
            for (CallAdapter.Factory factory : e) {
                builder.addCallAdapterFactory(factory);
            }
            return builder.build();
        }
    }
}
