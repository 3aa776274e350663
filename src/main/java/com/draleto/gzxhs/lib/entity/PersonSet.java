/*
 * Display settings stored through PersonSetDB.
 */
package com.draleto.gzxhs.lib.entity;

public class PersonSet {
	private String nightPattern;
	private int night;
	/**
	 * Kept as a string rather than a boolean; it defaults to "false", while the other fields
	 * default to null and 0.
	 */
	private String homeGuide = "false";

	public String getNightPattern() { return nightPattern; }
	public void setNightPattern(String nightPattern) { this.nightPattern = nightPattern; }
	public int getNight() { return night; }
	public void setNight(int night) { this.night = night; }
	public String getHomeGuide() { return homeGuide; }
	public void setHomeGuide(String homeGuide) { this.homeGuide = homeGuide; }
}
