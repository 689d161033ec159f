// Stand-in for DataFixerUpper's JsonOps: DynamicOps over Gson's JsonElement, the format every codec here works in.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    @Override
    public JsonElement empty() { return JsonNull.INSTANCE; }

    @Override
    public JsonElement createNumeric(Number i) { return new JsonPrimitive(i); }

    @Override
    public JsonElement createString(String value) { return new JsonPrimitive(value); }

    @Override
    public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }

    @Override
    public JsonElement createList(Stream<JsonElement> input) {
        JsonArray array = new JsonArray();
        input.forEach(array::add);
        return array;
    }

    @Override
    public JsonElement createMap(Map<JsonElement, JsonElement> map) {
        JsonObject object = new JsonObject();
        map.forEach((k, v) -> {
            if (!(k instanceof JsonPrimitive p && p.isString())) {
                throw new IllegalArgumentException("Map key is not a string: " + k);
            }
            object.add(k.getAsString(), v);
        });
        return object;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <U> U convertTo(DynamicOps<U> outOps, JsonElement input) {
        if (outOps == this) {
            return (U) input;
        }
        if (input instanceof JsonObject object) {
            Map<U, U> map = new LinkedHashMap<>();
            object.entrySet().forEach(e -> map.put(outOps.createString(e.getKey()), convertTo(outOps, e.getValue())));
            return outOps.createMap(map);
        }
        if (input instanceof JsonArray array) {
            return outOps.createList(array.asList().stream().map(e -> convertTo(outOps, e)));
        }
        if (input instanceof JsonPrimitive p) {
            return p.isString() ? outOps.createString(p.getAsString())
                : p.isBoolean() ? outOps.createBoolean(p.getAsBoolean()) : outOps.createNumeric(number(p.getAsNumber()));
        }
        return outOps.empty();
    }

    // Parsed JSON holds Gson's lazy number; other formats need to see a plain Integer, Long or Double.
    private static Number number(Number n) {
        if (n.getClass().getName().startsWith("java.lang.")) {
            return n;
        }
        String text = n.toString();
        if (text.contains(".") || text.contains("e") || text.contains("E")) {
            return Double.parseDouble(text);
        }
        // DataFixerUpper's JsonOps picks the narrowest of byte, short, int, long, float or double
        // for each number, and treats exact whole values such as 1.0 as integers; this stub yields
        // only Integer, Long or Double, and 1.0 stays a Double.
        long l = Long.parseLong(text);
        return l == (int) l ? (Number) (int) l : (Number) l;
    }
}
