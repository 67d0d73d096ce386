// Stand-in for Brigadier's CommandContext (not Brigadier's code).
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
