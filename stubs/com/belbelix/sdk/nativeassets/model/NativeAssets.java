// Stand-in for the Belbelix native assets SDK: the assets of a loaded ad.
package com.belbelix.sdk.nativeassets.model;

public class NativeAssets {
	private final Image icon;
	private final Image image;
	private final String title;
	private final String text;
	private final String callToAction;
	private final AdChoice adChoice;

	public NativeAssets(Image icon, Image image, String title, String text, String callToAction, AdChoice adChoice) {
		this.icon = icon;
		this.image = image;
		this.title = title;
		this.text = text;
		this.callToAction = callToAction;
		this.adChoice = adChoice;
	}

	public Image getIcon() {
		return icon;
	}

	public Image getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getCallToAction() {
		return callToAction;
	}

	public AdChoice getAdChoice() {
		return adChoice;
	}
}
