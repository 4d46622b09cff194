/*
 * Maps task category codes 1 to 3 to labels; getLabel returns null for unmapped codes.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class TaskCategoryNames {
	private static Map<Integer, String> labels = new HashMap<Integer, String>();

	public static String getLabel(int category) {
		return labels.get(category);
	}

	static {
		labels.put(1, "品质巡查");
		labels.put(2, "品质核查");
		labels.put(3, "专项任务");
	}
}
