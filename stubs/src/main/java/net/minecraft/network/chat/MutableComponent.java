// Stand-in for Minecraft's MutableComponent: literal text or a translation key with arguments, plus style
// and siblings. Translation supports the game's %s, %n$s and %% forms.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    @Nullable private final String text;
    @Nullable private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(@Nullable String text, @Nullable String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        style = style.applyFormat(format);
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text != null ? text : translate());
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    private String translate() {
        String format = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%' || i + 1 >= format.length()) {
                out.append(c);
                continue;
            }
            char d = format.charAt(++i);
            if (d == '%') {
                out.append('%');
            } else if (d == 's') {
                out.append(arg(next++));
            } else if (Character.isDigit(d) && format.indexOf("$s", i) == i + 1) {
                // Only one digit is read, so %10$s stays literal here; Minecraft's translation
                // accepts multi-digit positions.
                out.append(arg(d - '1'));
                i += 2;
            } else {
                out.append(c).append(d);
            }
        }
        return out.toString();
    }

    private String arg(int index) {
        if (index >= args.length) {
            // A missing argument becomes empty text here; Minecraft shows the whole format string
            // as it is instead.
            return "";
        }
        return args[index] instanceof Component c ? c.getString() : String.valueOf(args[index]);
    }

    @Override
    public String toString() {
        return getString();
    }
}
