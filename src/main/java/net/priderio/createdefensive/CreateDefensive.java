/*
 * Mod entry point that the loader builds once, handing it the mod event bus. It attaches every
 * deferred register and fluid type registration to that bus, registers the common worldgen config
 * and hooks three listeners. The payload and capability listeners go on the mod bus, where their
 * registration events fire. The command listener goes on NeoForge.EVENT_BUS, the game bus that
 * carries RegisterCommandsEvent. Nothing is built here directly: entries become real only when the
 * bus later fires the registry events.
 */
package net.priderio.createdefensive;

import net.priderio.createdefensive.block.DefensiveBlockEntities;
import net.priderio.createdefensive.block.DefensiveBlocks;
import net.priderio.createdefensive.block.entity.machine.OxygenFurnaceBlockEntity;
import net.priderio.createdefensive.command.NukeCommand;
import net.priderio.createdefensive.config.DefensiveWorldgenConfig;
import net.priderio.createdefensive.effect.DefensiveEffects;
import net.priderio.createdefensive.entity.DefensiveEntities;
import net.priderio.createdefensive.fluid.fluid_types.*;
import net.priderio.createdefensive.item.DefensiveItems;
import net.priderio.createdefensive.particle.DefensiveParticles;
import net.priderio.createdefensive.recipe.DefensiveRecipes;
import net.priderio.createdefensive.screen.DefensiveMenuTypes;
import net.priderio.createdefensive.util.DefensiveDataComponents;
import net.priderio.createdefensive.util.NukeFXPacket;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod(CreateDefensive.MOD_ID)
public class CreateDefensive {
    public static final String MOD_ID = "createdefensive";

    public CreateDefensive(IEventBus modEventBus, ModContainer container) {
        // Touching DefensiveBlocks first class-loads it, and its static fields also add a block
        // item to DefensiveItems.ITEMS for each block, so those items are already queued when
        // ITEMS is attached on the next line.
        DefensiveBlocks.BLOCKS.register(modEventBus);
        DefensiveItems.ITEMS.register(modEventBus);
        DefensiveBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        DefensiveEntities.ENTITY_TYPES.register(modEventBus);
        DefensiveEffects.MOB_EFFECTS.register(modEventBus);
        DefensiveParticles.PARTICLE_TYPES.register(modEventBus);
        DefensiveRecipes.register(modEventBus);
        DefensiveDataComponents.DATA_COMPONENTS.register(modEventBus);
        DefensiveMenuTypes.MENUS.register(modEventBus);

        MoltenLeadFluidType.register(modEventBus);
        MoltenNetheriteFluidType.register(modEventBus);
        MoltenNickelFluidType.register(modEventBus);
        MoltenPigIronFluidType.register(modEventBus);
        MoltenPlatinumFluidType.register(modEventBus);
        MoltenPoloniumFluidType.register(modEventBus);
        MoltenRoseGoldFluidType.register(modEventBus);
        MoltenSaltFluidType.register(modEventBus);
        MoltenSilverFluidType.register(modEventBus);
        MoltenSodiumFluidType.register(modEventBus);
        MoltenStaballoyFluidType.register(modEventBus);
        MoltenSteelFluidType.register(modEventBus);

        // A COMMON config is loaded on both the client and the server, unlike a SERVER config,
        // which is per world.
        container.registerConfig(ModConfig.Type.COMMON, DefensiveWorldgenConfig.SPEC);

        modEventBus.addListener(CreateDefensive::registerPayloads);
        modEventBus.addListener(CreateDefensive::registerCapabilities);
        NeoForge.EVENT_BUS.addListener(CreateDefensive::registerCommands);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Protocol version "1" has to match on both sides; playToClient means only the server
        // sends NukeFXPacket, and the client runs NukeFXPacket::handle when it arrives.
        event.registrar("1").playToClient(NukeFXPacket.TYPE, NukeFXPacket.STREAM_CODEC, NukeFXPacket::handle);
    }

    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Both capabilities are looked up on the furnace block entity, so other blocks reach its
        // tank and its slots through getFluidHandler and getItemHandler.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, DefensiveBlockEntities.OXYGEN_FURNACE_BE.get(), OxygenFurnaceBlockEntity::getFluidHandler);
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, DefensiveBlockEntities.OXYGEN_FURNACE_BE.get(), OxygenFurnaceBlockEntity::getItemHandler);
    }

    private static void registerCommands(RegisterCommandsEvent event) {
        // This runs each time the game bus fires RegisterCommandsEvent to build the server's
        // command dispatcher.
        NukeCommand.register(event.getDispatcher());
    }
}
