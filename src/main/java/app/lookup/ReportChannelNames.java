/*
 * Maps report channel codes 1 to 7 to labels. Codes 5 and 6 share one label, and getLabel returns
 * null for unmapped codes.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class ReportChannelNames {

	private static Map<Integer, String> labels = new HashMap<Integer, String>();

	public static String getLabel(int reportchannel) {
		return labels.get(reportchannel);
	}

	static {
		labels.put(1, "代客报修");
		labels.put(2, "400电话");
		labels.put(3, "集团控股400");
		labels.put(4, "小区管家");
		labels.put(5, "内部员工");
		labels.put(6, "内部员工");
		labels.put(7, "K生活");
	}
}
