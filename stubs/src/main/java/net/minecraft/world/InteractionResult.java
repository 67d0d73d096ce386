// Stand-in for Minecraft's InteractionResult (not the game's code): what a use did.
package net.minecraft.world;

public record InteractionResult(String name, boolean consumesAction) {
    public static final InteractionResult SUCCESS = new InteractionResult("success", true);
    public static final InteractionResult SUCCESS_SERVER = new InteractionResult("success_server", true);
    public static final InteractionResult CONSUME = new InteractionResult("consume", true);
    public static final InteractionResult FAIL = new InteractionResult("fail", false);
    public static final InteractionResult PASS = new InteractionResult("pass", false);
    public static final InteractionResult TRY_WITH_EMPTY_HAND = new InteractionResult("try_with_empty_hand", false);
}
