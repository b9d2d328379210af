// Stand-in for the MobFox native SDK: one text of a native ad, such as its title, desc or ctatext.
package com.mobfox.sdk.nativeads;

public class TextItem {
	private final String type;
	private final String text;

	public TextItem(String type, String text) {
		this.type = type;
		this.text = text;
	}

	public String getType() {
		return type;
	}

	public String getText() {
		return text;
	}
}
