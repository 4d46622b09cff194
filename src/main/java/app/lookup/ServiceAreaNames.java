/*
 * Maps service area codes 1 to 3 to labels; getLabel returns null for unmapped codes.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class ServiceAreaNames {

	private static Map<Integer, String> labels = new HashMap<Integer, String>();

	public static String getLabel(int serviceArea) {
		return labels.get(serviceArea);
	}

	static {
		labels.put(1, "居家维修");
		labels.put(2, "公共区域");
		labels.put(3, "其他");
	}
}
