// Stand-in for Minecraft's numeric tags (byte, int, long, float, double) as one class holding the number.
package net.minecraft.nbt;

public final class NumericTag implements Tag {
    private final Number value;

    public NumericTag(Number value) {
        this.value = value;
    }

    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte getId() {
        return value instanceof Byte ? TAG_BYTE : value instanceof Integer ? TAG_INT : value instanceof Long ? TAG_LONG
                : value instanceof Float ? TAG_FLOAT : TAG_DOUBLE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag other && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
