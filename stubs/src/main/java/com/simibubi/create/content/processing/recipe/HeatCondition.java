// Stand-in for Create's HeatCondition: how much heat a process asks for.
package com.simibubi.create.content.processing.recipe;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

public enum HeatCondition {
    NONE, HEATED, SUPERHEATED;

    /** The burner heat level that meets this condition. */
    public BlazeBurnerBlock.HeatLevel visualizeAsBlazeBurner() {
        return switch (this) {
            case HEATED -> BlazeBurnerBlock.HeatLevel.KINDLED;
            case SUPERHEATED -> BlazeBurnerBlock.HeatLevel.SEETHING;
            case NONE -> BlazeBurnerBlock.HeatLevel.NONE;
        };
    }
}
