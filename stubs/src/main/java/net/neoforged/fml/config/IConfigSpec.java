// Stand-in for FML's IConfigSpec: a config that can be loaded.
package net.neoforged.fml.config;

public interface IConfigSpec {
    /** Loads the config; this host has no config files, so each value takes its default. */
    void acceptConfig();
}
