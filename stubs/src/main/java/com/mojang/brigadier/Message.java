// Stand-in for Brigadier's Message: text shown for command errors.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
