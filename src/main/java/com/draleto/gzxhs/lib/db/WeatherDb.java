/*
 * Gives single-instance access to stored weather records: writes one WeatherEntity to the
 * "weather" table and reads all of its rows back through DBHelper.
 */
package com.draleto.gzxhs.lib.db;

import com.draleto.gzxhs.lib.entity.WeatherEntity;

import java.util.List;

public class WeatherDb {
	private static final WeatherDb db = new WeatherDb();

	public static WeatherDb getInstance() {
		return db;
	}

	public void saveWeatherDb(WeatherEntity weather) {
		DBHelper.put("weather", weather);
	}

	public List<WeatherEntity> getWeatherDatas() {
		return DBHelper.query(WeatherEntity.class, "weather", "1");
	}
}
