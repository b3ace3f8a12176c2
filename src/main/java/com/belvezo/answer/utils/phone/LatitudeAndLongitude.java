/*
 * Holds a coordinate pair as two public strings, with no parsing or checks.
 */
package com.belvezo.answer.utils.phone;

public class LatitudeAndLongitude {
	public String latitude;
	public String longitude;
}
