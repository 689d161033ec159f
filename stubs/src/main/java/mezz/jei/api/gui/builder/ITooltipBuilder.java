// Stand-in for JEI's ITooltipBuilder: only the members this project calls.
package mezz.jei.api.gui.builder;

import net.minecraft.network.chat.FormattedText;

public interface ITooltipBuilder {
    void add(FormattedText line);

    void clear();
}
