// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A text box with a real value and cursor; typing goes through insertText, Backspace and Delete remove. */
public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private int cursorPos;
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	// tick
	public void m_94120_() {
	}

	// setValue
	public void m_94144_(String text) {
		this.value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		this.m_94192_(this.value.length());
	}

	// getValue
	public String m_94155_() {
		return value;
	}

	// insertText
	public void m_94164_(String text) {
		int room = maxLength - value.length();
		String inserted = text.length() > room ? text.substring(0, Math.max(0, room)) : text;
		this.value = value.substring(0, cursorPos) + inserted + value.substring(cursorPos);
		this.m_94192_(cursorPos + inserted.length());
	}

	// moveCursorTo
	public void m_94192_(int pos) {
		this.cursorPos = Math.max(0, Math.min(value.length(), pos));
	}

	// setSuggestion
	public void m_94167_(String suggestion) {
		this.suggestion = suggestion;
	}

	// setMaxLength
	public void m_94199_(int length) {
		this.maxLength = length;
		if (value.length() > length)
			this.value = value.substring(0, length);
	}

	// deleteChars: removes count characters from the cursor, backwards when negative
	public void m_94180_(int count) {
		int end = Math.max(0, Math.min(value.length(), cursorPos + count));
		int start = Math.min(cursorPos, end);
		end = Math.max(cursorPos, end);
		this.value = value.substring(0, start) + value.substring(end);
		this.m_94192_(start);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!this.m_93696_())
			return false;
		switch (keyCode) {
			case 259 -> m_94180_(-1);
			case 261 -> m_94180_(1);
			case 262 -> m_94192_(cursorPos + 1);
			case 263 -> m_94192_(cursorPos - 1);
			default -> {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		if (!this.m_93696_() || Character.isISOControl(codePoint))
			return false;
		this.m_94164_(Character.toString(codePoint));
		return true;
	}
}
