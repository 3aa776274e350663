/*
 * Weather record stored by WeatherDb: a city, two temperature strings and a description.
 */
package com.draleto.gzxhs.lib.entity;

public class WeatherEntity {
	private String city, temp1, temp2, weather;

	public String getCity() { return city; }
	public String getTemp1() { return temp1; }
	public String getTemp2() { return temp2; }
	public String getWeather() { return weather; }
}
