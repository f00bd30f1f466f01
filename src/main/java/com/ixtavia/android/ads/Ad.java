/*
 * Holds the data for one ad as a plain mutable bean: a single banner or an array of banners, an
 * icon, a text or texts, a target URL, a bid id and a type. The setters store what they are given
 * without checking it. Other tasks read the type to decide whether an ad arrived.
 */
package com.ixtavia.android.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

class Ad {

	private Drawable banner;
	private Drawable[] banners;
	/**
	 * Boxed Long, so it stays null until setBidId is called.
	 */
	private Long bidId;
	private Bitmap icon;
	private String targetUrl;
	private String text;
	private String[] texts;
	private AdType type;

	public Drawable getBanner() {
		return banner;
	}

	public Drawable[] getBanners() {
		return banners;
	}

	public Long getBidId() {
		return bidId;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public String getText() {
		return text;
	}

	public String[] getTexts() {
		return texts;
	}

	public AdType getType() {
		return type;
	}

	public void setBanner(Drawable banner) {
		this.banner = banner;
	}

	public void setBanners(Drawable[] banners) {
		this.banners = banners;
	}

	public void setBidId(Long bidId) {
		this.bidId = bidId;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTexts(String[] texts) {
		this.texts = texts;
	}

	public void setType(AdType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the array's elements, or "null" when no array is set.
		return "Ad [banner=" + banner + ", banners="
				+ Arrays.toString(banners) + ", bidId=" + bidId + ", icon="
				+ icon + ", targetUrl=" + targetUrl + ", text=" + text
				+ ", texts=" + Arrays.toString(texts) + ", type=" + type + "]";
	}

}
