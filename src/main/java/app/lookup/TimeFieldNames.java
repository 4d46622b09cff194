/*
 * Maps a status code to the label of its matching time field. Codes 3 and 4 share one label, and
 * so do 10 and 11. Codes 1 and 5, and any code not listed, return null.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class TimeFieldNames {
	private static Map<Integer, String> labels = new HashMap<Integer, String>();

	public static String getLabel(int status) {
		return labels.get(status);
	}

	static {
		labels.put(2, "完成时间");
		labels.put(3, "审核时间");
		labels.put(4, "审核时间");
		labels.put(6, "关闭时间");
		labels.put(7, "上报时间");
		labels.put(8, "申请延期提交时间");
		labels.put(9, "转单时间");
		labels.put(10, "回访时间");
		labels.put(11, "回访时间");
	}
}
