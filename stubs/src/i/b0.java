// Stand-in for Retrofit: b0.b the builder (a(url), b client, d converter factories, b() build), b(Class) a service; hands on to retrofit2.
package i;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class b0 {

    public final Retrofit retrofit;

    public b0(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** The service interface's implementation; its methods return i.b calls. */
    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static class b {

        public String baseUrl;

        /** The HTTP client. */
        public g.x b;

        /** Converter factories, in order. */
        public List<Converter.Factory> d = new ArrayList<>();

        public b a(String url) {
            baseUrl = url;
            return this;
        }

        public b0 b() {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).addCallAdapterFactory(new CallFactory());
            if (b != null) {
                builder.client(b.a);
            }
            for (Converter.Factory factory : d) {
                builder.addConverterFactory(factory);
            }
            return new b0(builder.build());
        }
    }

    /** Adapts retrofit2.Call to the i.b the service methods return. */
    static final class CallFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != i.b.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, i.b<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public i.b<Object> adapt(Call<Object> call) {
                    return new i.b<>(call);
                }
            };
        }
    }
}
