// Stand-in for the game's Style: only the click action of a chat part.
package net.minecraft.network.chat;

public record Style(ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null);

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(clickEvent);
    }
}
