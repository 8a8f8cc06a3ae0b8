// Stand-in for the game's MutableComponent; toString() is the chat line as this host prints it, clicks shown.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        return text + siblings.stream().map(Component::getString).collect(Collectors.joining());
    }

    /**
     * Gives the plain line plus any click event; the game's toString prints the component's
     * structure instead.
     */
    @Override
    public String toString() {
        return text + (style.clickEvent() == null ? "" : " " + style.clickEvent()) + siblings.stream().map(Object::toString).collect(Collectors.joining());
    }
}
