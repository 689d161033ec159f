/*
 * An item that carries fixed engine stats (speed, fuel consumption, torque and weight) plus the
 * fluid it runs on, all set once in the constructor and read back through plain getters.
 */
package net.priderio.createdefensive.item.custom.tank;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.FlowingFluid;

public class EngineItem extends Item {
    /**
     * Values are stored as given, with no range checks.
     */
    private final int speed, consumption, torque, weight;
    private final FlowingFluid fuelType;

    public EngineItem(Properties properties, int speed, int consumption, int torque, int weight, FlowingFluid fuelType) {
        super(properties);
        this.speed = speed;
        this.consumption = consumption;
        this.torque = torque;
        this.weight = weight;
        this.fuelType = fuelType;
    }

    public int getSpeed() { return speed; }
    public int getConsumption() { return consumption; }
    public int getTorque() { return torque; }
    public int getWeight() { return weight; }
    public FlowingFluid getFuelType() { return fuelType; }
}
