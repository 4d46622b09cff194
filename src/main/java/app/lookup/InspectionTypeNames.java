/*
 * Maps inspection type codes 1 to 3 to display labels; getLabel returns null for any other code,
 * because HashMap.get finds no entry.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class InspectionTypeNames {

	private static Map<Integer, String> labels = new HashMap<Integer, String>();

	public static String getLabel(int inspectionType) {
		return labels.get(inspectionType);
	}

	static {
		labels.put(1, "品质巡查");
		labels.put(2, "公司核查");
		labels.put(3, "项目核查");
	}
}
