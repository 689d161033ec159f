// Stand-in for Minecraft's NbtOps: lets the JSON-backed codecs read and write tags.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

import java.util.Map;
import java.util.stream.Stream;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {}

    /**
     * An empty compound here; Minecraft's NbtOps returns the end tag.
     */
    @Override
    public Tag empty() {
        return new CompoundTag();
    }

    @Override
    public Tag createNumeric(Number number) {
        return new NumericTag(number);
    }

    @Override
    public Tag createString(String value) {
        return StringTag.valueOf(value);
    }

    @Override
    public Tag createBoolean(boolean value) {
        return new NumericTag((byte) (value ? 1 : 0));
    }

    @Override
    public Tag createList(Stream<Tag> values) {
        ListTag list = new ListTag();
        values.forEach(list::add);
        return list;
    }

    @Override
    public Tag createMap(Map<Tag, Tag> map) {
        CompoundTag tag = new CompoundTag();
        map.forEach((k, v) -> tag.put(k.getAsString(), v));
        return tag;
    }

    @Override
    public <U> U convertTo(DynamicOps<U> outOps, Tag input) {
        if (input instanceof NumericTag n) {
            // A byte of 0 or 1 becomes a boolean here; Minecraft's NbtOps passes every byte tag to
            // createByte.
            return n.getId() == Tag.TAG_BYTE && n.getAsNumber().byteValue() >= 0 && n.getAsNumber().byteValue() <= 1
                    ? outOps.createBoolean(n.getAsNumber().byteValue() == 1) : outOps.createNumeric(n.getAsNumber());
        }
        if (input instanceof StringTag s) {
            return outOps.createString(s.value());
        }
        if (input instanceof ListTag list) {
            return outOps.createList(list.stream().map(t -> convertTo(outOps, t)));
        }
        CompoundTag compound = (CompoundTag) input;
        Map<U, U> map = new java.util.LinkedHashMap<>();
        compound.getAllKeys().forEach(k -> map.put(outOps.createString(k), convertTo(outOps, compound.get(k))));
        return outOps.createMap(map);
    }
}
