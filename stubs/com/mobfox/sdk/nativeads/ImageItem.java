// Stand-in for the MobFox native SDK: one image of a native ad, such as its main image or icon.
package com.mobfox.sdk.nativeads;

public class ImageItem {
	private final String type;
	private final String url;

	public ImageItem(String type, String url) {
		this.type = type;
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}
}
