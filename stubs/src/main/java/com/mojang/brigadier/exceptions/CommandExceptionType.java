// Stand-in for Brigadier's CommandExceptionType: marker for the kinds of command error.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
