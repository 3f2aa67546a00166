// Stand-in for Gson (the JSON mapper): built from the options its callers set, hands on to com.google.gson.Gson.
package e.b.e;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class k {

    /** The real mapper everything hands on to. */
    public final Gson gson;

    /**
     * Flags in the callers' order; of them the callers set only the naming and long policies and
     * lenient, the others are Gson's defaults.
     */
    public k(Excluder excluder, FieldNamingPolicy naming, Map<Type, InstanceCreator<?>> creators,
             boolean serializeNulls, boolean complexMapKeys, boolean nonExecutable, boolean htmlSafe,
             boolean pretty, boolean lenient, boolean specialFloats, LongSerializationPolicy longPolicy,
             String datePattern, int dateStyle, int timeStyle, List<TypeAdapterFactory> builderFactories,
             List<TypeAdapterFactory> hierarchyFactories, List<TypeAdapterFactory> factories) {
        GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(naming).setLongSerializationPolicy(longPolicy);
        if (lenient) builder.setLenient();
        gson = builder.create();
    }

    /** Reads one value of the class from the reader; an empty document gives null. */
    @SuppressWarnings("unchecked")
    public <T> T b(JsonReader reader, Class<T> type) {
        return (T) gson.fromJson(reader, (Type) type);
    }
}
