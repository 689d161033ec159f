// Stand-in for Minecraft's SynchedEntityData: an entity's synced values, with the dirty tracking that decides
// what is sent to clients.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID_BY_CLASS = new HashMap<>();
    private final SyncedDataHolder entity;
    private final DataItem<?>[] itemsById;
    private boolean isDirty;

    private SynchedEntityData(SyncedDataHolder entity, DataItem<?>[] itemsById) {
        this.entity = entity;
        this.itemsById = itemsById;
    }

    /** Ids continue from the nearest superclass that defined any, so a subclass never reuses its parent's. */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        // No upper limit on ids here; Minecraft throws once an id passes 254.
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            if (LAST_ID_BY_CLASS.containsKey(c)) {
                id = LAST_ID_BY_CLASS.get(c) + 1;
                break;
            }
        }
        LAST_ID_BY_CLASS.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
        return (DataItem<T>) itemsById[accessor.id()];
    }

    public <T> T get(EntityDataAccessor<T> accessor) {
        return item(accessor).value;
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = item(accessor);
        if (!value.equals(item.value)) {
            item.value = value;
            item.dirty = true;
            isDirty = true;
            entity.onSyncedDataUpdated(accessor);
        }
    }

    /** The values changed since the last call, clearing their dirty flags. */
    public List<DataValue<?>> packDirty() {
        // Nothing dirty gives an empty list here; Minecraft's packDirty returns null.
        List<DataValue<?>> values = new ArrayList<>();
        if (isDirty) {
            for (DataItem<?> item : itemsById) {
                if (item != null && item.dirty) {
                    item.dirty = false;
                    values.add(item.value());
                }
            }
            isDirty = false;
        }
        return values;
    }

    /** Every value that differs from its default: what a newly tracking client is sent. */
    public List<DataValue<?>> getNonDefaultValues() {
        // No changed values give an empty list here; Minecraft returns null.
        List<DataValue<?>> values = new ArrayList<>();
        for (DataItem<?> item : itemsById) {
            if (item != null && !item.value.equals(item.initialValue)) {
                values.add(item.value());
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    public void assignValues(List<DataValue<?>> values) {
        for (DataValue<?> value : values) {
            // The value's serializer is not compared with the slot's here; Minecraft throws
            // IllegalStateException on a mismatch.
            DataItem<Object> item = (DataItem<Object>) itemsById[value.id()];
            item.value = value.value();
            entity.onSyncedDataUpdated(item.accessor);
        }
        entity.onSyncedDataUpdated(values);
    }

    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
    }

    private static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        final T initialValue;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initialValue = value;
            this.value = value;
        }

        DataValue<T> value() {
            return new DataValue<>(accessor.id(), accessor.serializer(), accessor.serializer().copy(value));
        }
    }

    public static class Builder {
        private final SyncedDataHolder entity;
        private final Map<Integer, DataItem<?>> items = new HashMap<>();

        public Builder(SyncedDataHolder entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (items.put(accessor.id(), new DataItem<>(accessor, value)) != null) {
                throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
            }
            return this;
        }

        public SynchedEntityData build() {
            // Ids with no definition leave null slots here; Minecraft's build throws
            // IllegalStateException for any gap.
            DataItem<?>[] byId = new DataItem<?>[items.keySet().stream().mapToInt(i -> i + 1).max().orElse(0)];
            items.forEach((id, item) -> byId[id] = item);
            return new SynchedEntityData(entity, byId);
        }
    }
}
