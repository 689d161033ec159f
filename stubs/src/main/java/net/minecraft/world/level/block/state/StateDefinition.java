// Stand-in for Minecraft's StateDefinition: every combination of an owner's properties, made once.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class StateDefinition<O, S> {
    private final List<S> states;

    private StateDefinition(List<Property<?>> properties, List<S> states) {
        this.states = states;
    }

    public S any() {
        return states.get(0);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... added) {
            // Nothing is checked here; Minecraft throws on a duplicate or invalid property name
            // and on a property with fewer than two values.
            properties.addAll(List.of(added));
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
            combinations.add(new LinkedHashMap<>());
            for (Property<?> property : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> partial : combinations) {
                    for (Comparable<?> value : property.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(partial);
                        values.put(property, value);
                        next.add(values);
                    }
                }
                combinations = next;
            }
            Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> values : combinations) {
                S state = factory.apply(owner, values);
                table.put(values, state);
                states.add(state);
            }
            // Every state is cast to BlockState, so S must be BlockState; Minecraft's builder
            // serves any state holder.
            states.forEach(s -> ((BlockState) s).table = (Map) table);
            return new StateDefinition<>(List.copyOf(properties), states);
        }
    }
}
