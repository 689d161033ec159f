// Stand-in for JEI's ITooltipBuilder: only the members this project calls.
package mezz.jei.api.gui.builder;

import net.minecraft.network.chat.FormattedText;

import java.util.Collection;

public interface ITooltipBuilder {
    void add(FormattedText line);

    void addAll(Collection<? extends FormattedText> lines);

    void clear();
}
